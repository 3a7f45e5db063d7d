/*
 * Dialog content with fixed text fields plus mutable display extras, and value equality over the
 * constructor fields only.
 */
package com.velrivo.heysphere.velrivo.data.model

class GenericDialogModel(
    val title: String,
    val subtitle: String?,
    val info: String?,
    val bottomActionText: String,
    val action: DialogAction
)
{
    /**
     * iconRes, caption and dismissable are left out of equals, hashCode and toString, so models
     * differing only in them compare equal.
     */
    public var iconRes: Int? = null

    public var caption: String? = null

    public var dismissable: Boolean = false

    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other is GenericDialogModel){
            // action uses DialogAction's own equality: the Dismiss and EnterBankDetails objects
            // match, but two separate OpenWebLink instances with the same url do not.
            if(title == other.title && subtitle == other.subtitle && info == other.info
                && bottomActionText == other.bottomActionText && action == other.action)
                return true
        }

        return false
    }

    /**
     * Combines the same five fields as equals with the 31-multiplier pattern, using 0 for a null
     * subtitle or info.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (info?.hashCode() ?: 0)
        result = 31 * result + bottomActionText.hashCode()
        result = 31 * result + action.hashCode()
        return result
    }

    override fun toString(): String {
        return "GenericDialogModel(title=$title, subtitle=$subtitle, info=$info, bottomActionText=$bottomActionText, action=$action)"
    }

}
