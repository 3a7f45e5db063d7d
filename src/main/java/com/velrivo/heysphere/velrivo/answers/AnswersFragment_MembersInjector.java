package com.velrivo.heysphere.velrivo.answers;

/** Sets the fragment's @Inject presenter field. */
public final class AnswersFragment_MembersInjector {
    public static void injectPresenter(AnswersFragment instance, AnswersScreenView presenter) {
        instance.presenter = presenter;
    }
}
