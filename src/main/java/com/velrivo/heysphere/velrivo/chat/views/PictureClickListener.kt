/*
 * Opens FullScreenImageActivity for a picture message. It builds the intent from the picture view
 * model's imageId, width and height, and starts it from the picture view's context.
 */
package com.velrivo.heysphere.velrivo.chat.views

import android.view.View
import com.velrivo.heysphere.velrivo.chat.base.BaseChatContentViewModel
import com.velrivo.heysphere.velrivo.full_screen_image.FullScreenImageActivity

class PictureClickListener(val chatItemView: MessagePictureView,val pictureViewModel: BaseChatContentViewModel.ChatPictureViewModel): View.OnClickListener {
    override fun onClick(view: View?) {
        chatItemView.context.startActivity(FullScreenImageActivity.newIntent(chatItemView.context,pictureViewModel.imageId,pictureViewModel.width,pictureViewModel.height))
    }
}
