/*
 * Holds the edit-profile form state, gates saving on length limits, drives photo picking and
 * submits the changes. setImageSize stores the occupation and biography limits that
 * updateSaveButton compares against, and it loads the current user through UserLoadConsumer. Each
 * text callback copies its field into both the presenter and the inner SaveRequestBuilder.
 * onSaveClicked and onActivityResult pick a photo, and onPictureClicked builds a Completable from
 * the builder and subscribes with SaveCompleteAction and SaveErrorConsumer. All subscriptions go
 * into one CompositeDisposable that refresh clears.
 */
package com.velrivo.heysphere.velrivo.profile.profile_edition

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.velrivo.heysphere.velrivo.cache.AccountInteractor
import com.velrivo.heysphere.velrivo.data.local.StorageManager
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class EditProfilePresenter2(val view: EditProfileView, val accountInteractor: AccountInteractor) : EditProfilePresenter {
    /**
     * Both limits stay 0 until setImageSize sets them, so before that any non-empty occupation or
     * biography disables saving.
     */
    private var occupationLimit: Int = 0
    private var bioLimit: Int = 0
    private val disposables = CompositeDisposable()
    private val requestBuilder = SaveRequestBuilder()
    private var photoUri: Uri? = null
    /**
     * These request codes tie the permission request and the picker result back to this presenter;
     * onActivityResult acts only on pickPhotoRequestCode with RESULT_OK.
     */
    private val permissionRequestCode = 3
    private val pickPhotoRequestCode = 4
    private var firstName: String? = null
    private var lastName: String? = null
    private var occupation: String? = null
    private var location: String? = null
    private var about: String? = null

    override fun onSaveClicked() {
        when {
            // Both storage and camera permissions are needed, and missing either one leads to a
            // permission request instead of the picker.
            !view.hasStoragePermission() || !view.hasCameraPermission() -> view.requestImagePermissions(permissionRequestCode)
            else -> {
                // The URI is created before the picker opens and kept in photoUri, so a picker
                // result with no Intent can fall back to it in onActivityResult.
                photoUri = StorageManager.createImageUri()
                photoUri?.let { view.showImagePicker(true, true, pickPhotoRequestCode, it) }
            }
        }
    }

    override fun refresh() {
        // clear disposes the current subscriptions but leaves the container usable, so later add
        // calls still work.
        disposables.clear()
    }

    // Saving is allowed only while occupation and biography fit their limits.
    private fun updateSaveButton() {
        // A null field has not been edited yet and counts as within its limit; e.g. with
        // occupationLimit 40, a 41-character occupation disables the button.
        when {
            (occupation?.let { it.length <= occupationLimit } ?: true) &&
                    (about?.let { it.length <= bioLimit } ?: true) -> view.enableSaveButton()
            else -> view.disableSaveButton()
        }
    }

    override fun onLastNameChanged(s: String) {
        lastName = s
        requestBuilder.setLastName(s)
    }

    override fun onOccupationChanged(s: String) {
        occupation = s
        updateSaveButton()
        requestBuilder.setOccupation(s)
    }

    override fun onLocationChanged(s: String) {
        location = s
        requestBuilder.setLocation(s)
    }

    override fun onFirstNameChanged(s: String) {
        firstName = s
        requestBuilder.setFirstName(s)
    }

    override fun onBiographyChanged(s: String) {
        about = s
        updateSaveButton()
        requestBuilder.setAbout(s)
    }

    /**
     * A URI returned in the Intent takes priority; with a null Intent, the URI created in
     * onSaveClicked is used. An Intent whose data is null matches no branch and changes nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            requestCode == pickPhotoRequestCode && resultCode == Activity.RESULT_OK -> {
                when {
                    data != null -> {
                        when {
                            data.data != null -> {
                                photoUri = data.data
                                requestBuilder.setPhotoUri(photoUri)
                                view.showProfileImage(photoUri!!)
                            }
                        }
                    }
                    else -> photoUri?.let {
                        requestBuilder.setPhotoUri(it)
                        view.showProfileImage(it)
                    }
                }
            }
        }
    }

    override fun onPictureClicked() {
        // The dialog is shown before the request starts and is closed by SaveCompleteAction or
        // SaveErrorConsumer once the Completable ends.
        view.showSubmitDialog()

        val disposable = requestBuilder.build()
                .doOnComplete(SaveCompleteAction(this))
                .doOnError(SaveErrorConsumer(this)).subscribe()

        disposables.add(disposable)
    }

    override fun setImageSize(occupationLimit: Int, bioLimit: Int) {
        this.occupationLimit = occupationLimit
        this.bioLimit = bioLimit

        // The user is fetched on the io scheduler and delivered on the main thread, where
        // UserLoadConsumer fills the form.
        disposables.add(accountInteractor.getCurrentUser().toObservable().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(UserLoadConsumer(this)))
    }

    /**
     * As an inner class, it can reach the presenter's accountInteractor in build; it keeps its own
     * copies of the edited fields.
     */
    inner class SaveRequestBuilder {
        private var firstName: String? = null
        private var lastName: String? = null
        private var occupation: String? = null
        private var location: String? = null
        private var about: String? = null

        /**
         * params is a field rather than a local in build, so keys added by an earlier build are
         * still present in later ones.
         */
        private val params = hashMapOf<String, String>()

        private var photoUri: Uri? = null

        fun setAbout(about: String) {
            this.about = about
        }

        fun setFirstName(firstName: String) {
            this.firstName = firstName
        }

        fun setLastName(lastName: String) {
            this.lastName = lastName
        }

        fun setLocation(location: String) {
            this.location = location
        }

        fun setOccupation(occupation: String) {
            this.occupation = occupation
        }

        fun setPhotoUri(photoUri: Uri?) {
            this.photoUri = photoUri
        }

        // Only non-empty fields are sent; the photo upload follows the profile update.
        fun build(): Completable {
            var completable: Completable? = null

            when {
                // The check isNotEmpty() == true rejects both null and empty strings, so a blank
                // field adds no key.
                firstName?.isNotEmpty() == true -> params["first_name"] = firstName!!
            }

            when {
                lastName?.isNotEmpty() == true -> params["last_name"] = lastName!!
            }

            when {
                occupation?.isNotEmpty() == true -> params["occupation"] = occupation!!
            }

            when {
                location?.isNotEmpty() == true -> params["location"] = location!!
            }

            when {
                about?.isNotEmpty() == true -> params["about"] = about!!
            }

            // With no params the profile update is skipped; e.g. changing only the photo gives
            // Completable.complete() followed by the upload.
            completable = when {
                params.size > 0 -> accountInteractor.updateProfile(params)
                else -> Completable.complete()
            }

            photoUri?.let {
                // andThen starts the upload only after the profile update completes, and an update
                // error skips the upload entirely.
                completable = completable?.andThen(accountInteractor.uploadPhoto(it).subscribeOn(Schedulers.io()))
            }

            return completable!!
        }

    }
}
