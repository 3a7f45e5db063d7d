/*
 * Builds Cloudinary delivery URLs for a content id. Images get a transformation segment made from
 * the Builder's options, and videos get a plain video path. Both start from the host returned by
 * ServerSetting.url.
 */
package com.velrivo.heysphere.velrivo.utils

import com.velrivo.heysphere.velrivo.api.ServerSetting

object CloudinaryUrls {

    private val baseUrl get() = ServerSetting.url("https://res.cloudinary.com") + "/your-cloud-name/image/upload/"


    class Builder {

        private var video = false
        private var grayscale = false
        private var faceCrop = false
        private var width = 200
        private var height = 200

        /**
         * With the defaults and id "abc", this appends "h_200,w_200,c_fit,q_auto,f_png/abc" to
         * baseUrl. After setGrayscale, "e_grayscale/" comes first. When faceCrop is set,
         * ",c_thumb,g_face" goes after the width. The video branch skips every transformation.
         */
        fun buildUrl(contentId : String) : String {

            return if(video) ServerSetting.url("https://res.cloudinary.com") + "/your-cloud-name/video/upload/" + contentId else{
                var url = baseUrl

                if(grayscale) url += "e_grayscale/"

                url += "h_$height,"
                url += "w_$width"
                if(faceCrop){
                    url += ",c_thumb,g_face"
                }
                url += ",c_fit,q_auto,f_png"
                url += "/"
                url += contentId

                url
            }
        }


        fun setWidth(width: Int): Builder {
            this.width = width
            return this
        }

        fun setGrayscale(): Builder {
            this.grayscale = true
            return this
        }

        fun setHeight(height: Int): Builder {
            this.height = height
            return this
        }


    }




}
