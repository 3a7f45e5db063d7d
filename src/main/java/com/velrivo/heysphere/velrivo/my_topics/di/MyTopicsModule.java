/*
 * Wires the my-topics screen. MyTopicsActivity serves as its own TopicsView, and that view plus
 * the tag interactor go into a new MyTopicsPresenter.
 */
package com.velrivo.heysphere.velrivo.my_topics.di;

import com.velrivo.heysphere.velrivo.cache.AgentTagInteractor;
import com.velrivo.heysphere.velrivo.my_topics.ui.MyTopicsActivity;
import com.velrivo.heysphere.velrivo.my_topics.ui.MyTopicsPresenter;
import com.velrivo.heysphere.velrivo.my_topics.ui.TopicsPresenter;
import com.velrivo.heysphere.velrivo.my_topics.ui.TopicsView;

public class MyTopicsModule {

    /**
     * Returns the same activity object, so the view and the activity are one instance.
     */
    public TopicsView provideView(MyTopicsActivity activity) {
        return activity;
    }

    public TopicsPresenter providePresenter(TopicsView view, AgentTagInteractor interactor) {
        return new MyTopicsPresenter(view, interactor);
    }

}
