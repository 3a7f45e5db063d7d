/*
 * Shows a chat picture message sized to the screen width. The view inflates the shared message
 * frame and places the picture layout in its content area. On each bind it sizes the image view,
 * then Picasso loads a Cloudinary URL built for exactly that size, center-cropped with rounded
 * corners. A click anywhere on the view goes to a PictureClickListener that holds the bound view
 * model.
 */
package com.velrivo.heysphere.velrivo.chat.views

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.velrivo.heysphere.velrivo.chat.base.BaseChatContentViewModel.ChatPictureViewModel
import com.velrivo.heysphere.velrivo.utils.CloudinaryUrls
import com.velrivo.heysphere.velrivo.utils.RoundedCornersTransformation
import com.squareup.picasso.Picasso
import com.zwerl.zwerl.R

class MessagePictureView(context: Context) : ChatMessageView(context) {

    private var photoLeftMargin: Int = 0
    private var photoRightMargin: Int = 0

    init {
        ViewGroup.inflate(context, R.layout.view_chat_content_base, this)
        ViewGroup.inflate(context, R.layout.view_message_picture, findViewById<FrameLayout>(com.velrivo.heysphere.velrivo.Id.content_layout))
        // The margins are read once here because every bind uses them to work out the image width.
        photoLeftMargin = resources.getDimensionPixelSize(R.dimen.chat_message_photo_left_margin)
        photoRightMargin = resources.getDimensionPixelSize(R.dimen.chat_message_photo_right_margin)
    }

    fun bind(viewModel: ChatPictureViewModel, listener: ChatMessageView.BaseChatContentClickListener) {
        super.bind(viewModel, listener)
        val displayWidth = resources.displayMetrics.widthPixels
        val imageWidth = displayWidth - photoLeftMargin - photoRightMargin
        // Keeps the picture's aspect ratio using integer math. On a 1080 px screen with 40 px
        // margins on each side the width is 1000, so an 800×600 picture gets 600*1000/800 = 750
        // px. A width of 0 skips the division and uses 300.
        val imageHeight = if (viewModel.width != 0) viewModel.height * imageWidth / viewModel.width else 300
        val layoutParams = findViewById<ImageView>(com.velrivo.heysphere.velrivo.Id.message_iv).layoutParams
        layoutParams.height = imageHeight
        findViewById<ImageView>(com.velrivo.heysphere.velrivo.Id.message_iv).layoutParams = layoutParams

        val builder = CloudinaryUrls.Builder()
        builder.setWidth(imageWidth)
        builder.setHeight(imageHeight)
        val url = builder.buildUrl(viewModel.imageId)
        Picasso.with(context)
                .load(url)
                .fit()
                .centerCrop()
                .transform(RoundedCornersTransformation(17, 0))
                .placeholder(R.drawable.chat_message_photo_placeholder)
                .into(findViewById<ImageView>(com.velrivo.heysphere.velrivo.Id.message_iv))

        setOnClickListener(PictureClickListener(this, viewModel))
    }
}
