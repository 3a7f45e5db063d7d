/*
 * Feeds a RecyclerView of chat rows from a list of BaseChatItem objects, optionally followed by
 * one progress footer. getItemViewType maps each item's class to an int code. onCreateViewHolder
 * builds a matching view and holder for that code, and onBindViewHolder dispatches on the holder's
 * class to bind the item at the same position. The four click listeners given to the constructor
 * stay in the adapter and are handed to each row view at bind time, so every row of a kind shares
 * them. setLoadingMore adds or removes the footer and notifies the RecyclerView.
 */
package com.velrivo.heysphere.velrivo.chat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrivo.heysphere.velrivo.chat.base.BaseChatContentViewModel;
import com.velrivo.heysphere.velrivo.chat.base.BaseChatItem;
import com.velrivo.heysphere.velrivo.chat.base.MutedMessageViewModel;
import com.velrivo.heysphere.velrivo.chat.base.ReportedMessageViewModel;
import com.velrivo.heysphere.velrivo.chat.views.ChatMessageView;
import com.velrivo.heysphere.velrivo.chat.views.MessagePictureView;
import com.velrivo.heysphere.velrivo.chat.views.MutedMessageView;
import com.velrivo.heysphere.velrivo.chat.views.ReportedMessageView;
import com.velrivo.heysphere.velrivo.chat.views.TextMessageView;
import com.velrivo.heysphere.velrivo.data.model.messages.LocalMessage;
import com.zwerl.zwerl.R;

import java.util.ArrayList;
import java.util.List;

public class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Rows in display order. The list is package-private and this class never fills it, so code
     * that changes it must also send the matching RecyclerView notification, because only footer
     * changes are notified here.
     */
    List<BaseChatItem> items = new ArrayList<>();
    private ChatMessageView.BaseChatContentClickListener baseClickListener;
    private TextMessageView.TextMessageClickListener textClickListener;
    private MutedMessageView.MuteMessageClickListener muteClickListener;
    private ReportedMessageView.ReportedMessageClickListener reportClickListener;
    /**
     * When true, an extra row sits after the last item at index items.size(). Only setLoadingMore
     * toggles it, which keeps the count and the notifications in step.
     */
    private boolean loadingMore = false;

    public ChatAdapter(
            ChatMessageView.BaseChatContentClickListener baseClickListener,
            TextMessageView.TextMessageClickListener textClickListener,
            MutedMessageView.MuteMessageClickListener muteClickListener,
            ReportedMessageView.ReportedMessageClickListener reportClickListener) {

        this.baseClickListener = baseClickListener;
        this.textClickListener = textClickListener;
        this.muteClickListener = muteClickListener;
        this.reportClickListener = reportClickListener;
    }

    @Override public int getItemCount() {
        // The footer adds one row: with 5 items and loadingMore true the count is 6, and position
        // 5 is the footer.
        return !loadingMore ? items.size() : items.size() + 1;
    }

    // View types: 4 photo, 9 loading footer, 10 text, 11 timestamp, 12 muted, 13 reported.
    @Override public int getItemViewType(int position) {
        // The footer test must come first, because items.get(items.size()) would throw
        // IndexOutOfBoundsException for the footer position.
        if(loadingMore && position == items.size()) {
            return 9;
        } else if (items.get(position) instanceof BaseChatContentViewModel.ChatPictureViewModel) {
            return 4;
        } else if (items.get(position) instanceof BaseChatContentViewModel.ChatTextViewModel) {
            return 10;
        } else if (items.get(position) instanceof LocalMessage) {
            return 11;
        } else if (items.get(position) instanceof MutedMessageViewModel) {
            return 12;
        } else if (items.get(position) instanceof ReportedMessageViewModel) {
            return 13;
        }
        return -1;
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        RecyclerView.ViewHolder holder = null;
        MessagePictureView pictureView;
        TextMessageView textMessageView;

        // Picture and text rows are built in code and need explicit full-width, wrap-content
        // LayoutParams, since a view made without inflation has none; the other rows come from XML
        // layouts.
        switch(type){
            case 4:
                pictureView = new MessagePictureView(parent.getContext());
                pictureView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                holder = new MessagePhotoHolder(pictureView);
                break;
            case 10:
                textMessageView = new TextMessageView(parent.getContext());
                textMessageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                holder = new TextMessageHolder(textMessageView);
                break;
            case 11:
                // Inflating against the parent with attachToRoot false resolves the layout params
                // for the RecyclerView but leaves attaching the view to the RecyclerView itself.
                View timestampView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_chat_timestamp, parent, false);
                holder = new TimestampHolder(timestampView);
                break;
            case 9:
                View progressView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_list_footer_progress, parent, false);
                holder = new LoadingMoreHolder(progressView);
                break;
            case 12:
                // The cast needs the root element of view_muted_message to be a MutedMessageView,
                // or it throws ClassCastException; the same holds for view_reported_message below.
                MutedMessageView mutedView = (MutedMessageView) LayoutInflater.from(parent.getContext()).inflate(R.layout.view_muted_message, parent, false);
                holder = new MutedMessageHolder(mutedView);
                break;
            case 13:
                ReportedMessageView reportedView = (ReportedMessageView) LayoutInflater.from(parent.getContext()).inflate(R.layout.view_reported_message, parent, false);
                holder = new ReportedMessageHolder(reportedView);
                break;
        }
        return holder;
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each cast holds because the holder was created for the view type computed at this same
        // position. A LoadingMoreHolder matches no branch, so the footer is never bound and never
        // reads from items.
        if(holder instanceof MessagePhotoHolder) {
            ((MessagePhotoHolder) holder).bind((BaseChatContentViewModel.ChatPictureViewModel) items.get(position));
        } else if(holder instanceof TextMessageHolder) {
            ((TextMessageHolder) holder).bind((BaseChatContentViewModel.ChatTextViewModel) items.get(position));
        } else if(holder instanceof TimestampHolder) {
            ((TimestampHolder) holder).bind((LocalMessage) items.get(position));
        } else if(holder instanceof MutedMessageHolder) {
            ((MutedMessageHolder) holder).bind((MutedMessageViewModel) items.get(position));
        } else if(holder instanceof ReportedMessageHolder) {
            ((ReportedMessageHolder) holder).bind((ReportedMessageViewModel) items.get(position));
        }
    }

    public void setLoadingMore(boolean b) {
        // Only a real change notifies. Turning the footer on inserts a row at index items.size()
        // and turning it off removes that index, so with 3 items the footer is row 3. Setting the
        // same value twice does nothing, so no duplicate insert or remove reaches the
        // RecyclerView.
        if(loadingMore && !b) {
            loadingMore = false;
            notifyItemRemoved(items.size());
        } else if(!loadingMore && b) {
            loadingMore = true;
            notifyItemInserted(items.size());
        }
    }

    public boolean getLoadingMore() {
        return loadingMore;
    }

    /**
     * Footer holder with no bind step; the inflated progress layout is shown as it is.
     */
    final class LoadingMoreHolder extends RecyclerView.ViewHolder {

        public LoadingMoreHolder(View itemView) {
            super(itemView);
        }
    }

    final class TimestampHolder extends RecyclerView.ViewHolder {
        private TextView timestampText;

        public TimestampHolder(View itemView) {
            super(itemView);
            // The TextView is found once per holder rather than on every bind, so
            // view_chat_timestamp must contain timestamp_tv.
            timestampText = (TextView) itemView.findViewById(R.id.timestamp_tv);
        }

        void bind(LocalMessage timestamp){
            timestampText.setText(timestamp.getValue());
        }
    }

    final class TextMessageHolder extends RecyclerView.ViewHolder {
        private TextMessageView textView;

        public TextMessageHolder(TextMessageView itemView) {
            super(itemView);
            textView = itemView;
        }

        void bind(BaseChatContentViewModel.ChatTextViewModel message){
            // Text rows get both the shared content listener and the text-specific one, while
            // picture rows get only the shared one.
            textView.bindText(message, baseClickListener, textClickListener);
        }
    }

    final class MessagePhotoHolder extends RecyclerView.ViewHolder {
        private MessagePictureView photoView;

        public MessagePhotoHolder(MessagePictureView itemView) {
            super(itemView);
            photoView = itemView;
        }

        public void bind(BaseChatContentViewModel.ChatPictureViewModel message) {
            photoView.bind(message, baseClickListener);
        }
    }

    final class MutedMessageHolder extends RecyclerView.ViewHolder {
        private MutedMessageView mutedView;

        public MutedMessageHolder(MutedMessageView itemView) {
            super(itemView);
            mutedView = itemView;
        }

        void bind(MutedMessageViewModel message){
            // Muted and reported rows get only their own listener, not the shared content
            // listener.
            mutedView.bind(message, muteClickListener);
        }
    }

    final class ReportedMessageHolder extends RecyclerView.ViewHolder {
        private ReportedMessageView reportedView;

        public ReportedMessageHolder(ReportedMessageView itemView) {
            super(itemView);
            reportedView = itemView;
        }

        void bind(ReportedMessageViewModel message){
            reportedView.bind(message, reportClickListener);
        }
    }
}
