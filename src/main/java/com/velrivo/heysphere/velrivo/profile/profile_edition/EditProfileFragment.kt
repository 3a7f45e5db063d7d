/*
 * Edit-profile screen that shows the user's fields and hands edits to an EditProfilePresenter.
 * onCreate builds the Dagger injector with this fragment as the view, so the presenter exists
 * before later callbacks use it. onViewCreated then sets up the toolbar, the progress dialog and
 * all listeners. The EditProfileView methods fill fields, toggle the save button and dialog, ask
 * for permissions, open the picker and leave the screen. Picker results return through
 * onActivityResult to the presenter.
 */
package com.velrivo.heysphere.velrivo.profile.profile_edition

import android.Manifest
import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.velrivo.heysphere.velrivo.Id
import com.velrivo.heysphere.velrivo.SphereApplication
import com.velrivo.heysphere.velrivo.data.model.User
import com.velrivo.heysphere.velrivo.profile.profile_edition.di.DaggerEditProfileInjector
import com.velrivo.heysphere.velrivo.profile.profile_edition.di.EditProfileModule
import com.velrivo.heysphere.velrivo.utils.CircleTransformation
import com.velrivo.heysphere.velrivo.views.UserProfileImageView
import com.squareup.picasso.Picasso
import com.zwerl.zwerl.R
import javax.inject.Inject

class EditProfileFragment : Fragment(), EditProfileView {

    @Inject lateinit var presenter: EditProfilePresenter
    /**
     * Created in onViewCreated; showing or dismissing it before then throws, as the lateinit
     * property is unset.
     */
    lateinit var submitDialog: ProgressDialog

    override fun showUser(user: User) {
        view!!.findViewById<UserProfileImageView>(Id.profile_iv).bindUser(user)
    }

    /**
     * Each setter looks its field up through view!!, so it works only while the view exists. Once
     * setupListeners has run, setText also fires that field's text watcher.
     */
    override fun setOccupation(s: String) {
        view!!.findViewById<EditText>(Id.occupation_et).setText(s)
    }

    override fun setLastName(s: String) {
        view!!.findViewById<EditText>(Id.last_name_et).setText(s)
    }

    override fun setFirstName(s: String) {
        view!!.findViewById<EditText>(Id.first_name_et).setText(s)
    }

    override fun setLocation(s: String) {
        view!!.findViewById<EditText>(Id.location_et).setText(s)
    }

    override fun setBiography(s: String) {
        view!!.findViewById<EditText>(Id.biography_et).setText(s)
    }

    /**
     * The grey text color is applied only while a context is attached, but the button is disabled
     * either way; enableSaveButton does the same with blue.
     */
    override fun disableSaveButton(){
        context?.let {
            view!!.findViewById<Button>(Id.save_button)
                .setTextColor(ContextCompat.getColor(it,R.color.grey_disable))
        }
        view!!.findViewById<Button>(Id.save_button).isEnabled = false
    }

    /**
     * Needs an attached activity, since activity!! throws otherwise; hasStoragePermission is the
     * same.
     */
    override fun hasCameraPermission(): Boolean {
        return ContextCompat.checkSelfPermission(activity!!, Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED
    }

    override fun dismissSubmitDialog() {
        submitDialog.dismiss()
    }

    override fun hasStoragePermission(): Boolean {
        return ContextCompat.checkSelfPermission(activity!!, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED
    }

    override fun showSubmitDialog() {
        submitDialog.show()
    }

    /**
     * Every activity result, including one from the picker opened in showImagePicker, goes to the
     * presenter with its request code unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        presenter.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the presenter is set before the lifecycle goes
        // on. It needs an attached activity whose application is SphereApplication, or the cast
        // throws.
        DaggerEditProfileInjector.builder()
                .appComponent((activity?.application as SphereApplication).appComponent)
                .module(EditProfileModule(this as EditProfileView))
                .build()
                .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_edit_profile, container, false)
    }

    override fun onDestroy() {
        // The presenter's refresh hook runs whenever the fragment is destroyed, whether or not a
        // save happened.
        presenter.refresh()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<androidx.appcompat.widget.Toolbar>(Id.toolbar)
            .setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
        view.findViewById<androidx.appcompat.widget.Toolbar>(Id.toolbar)
                .setNavigationOnClickListener(
                        BackButtonListener(this)
                )

        submitDialog = ProgressDialog(activity)
        submitDialog.setMessage(getString(R.string.profile_updating_dialog))
        // The user cannot cancel it, so it stays up until dismissSubmitDialog is called.
        submitDialog.setCancelable(false)
        setupListeners()
        presenter.setImageSize(40, 200)
    }

    override fun enableSaveButton(){
        context?.let {
            view!!.findViewById<Button>(Id.save_button)
                .setTextColor(ContextCompat.getColor(it,R.color.blue))
        }
        view!!.findViewById<Button>(Id.save_button).isEnabled = true
    }

    /**
     * Each text field gets its own watcher, and the save button, avatar and upload picture views
     * get click listeners, all holding this fragment. addTextChangedListener adds rather than
     * replaces, so this runs once per view.
     */
    fun setupListeners() {
        view!!.findViewById<EditText>(Id.first_name_et).addTextChangedListener(FirstNameWatcher(this))
        view!!.findViewById<EditText>(Id.last_name_et).addTextChangedListener(LastNameWatcher(this))
        view!!.findViewById<EditText>(Id.occupation_et).addTextChangedListener(OccupationWatcher(this))
        view!!.findViewById<EditText>(Id.location_et).addTextChangedListener(LocationWatcher(this))
        view!!.findViewById<EditText>(Id.biography_et).addTextChangedListener(BioWatcher(this))

        view!!.findViewById<Button>(Id.save_button).setOnClickListener(SaveClickListener(this))

        view!!.findViewById<UserProfileImageView>(Id.profile_iv).setOnClickListener(
                AvatarClickListener(
                        this
                )
        )

        view!!.findViewById<ImageView>(Id.upload_picture_iv).setOnClickListener(CoverClickListener(this))
    }

    override fun showProfileImage(uri: Uri) {
        // Loads into the inner main_iv ImageView, not the profile view itself; fit() waits until
        // that view is measured and centerCrop fills it.
        view?.findViewById<UserProfileImageView>(Id.profile_iv)!!
                .findViewById<ImageView>(R.id.main_iv).let {
                    Picasso.with(context)
                            .load(uri)
                            .fit()
                            .centerCrop()
                            .transform(CircleTransformation())
                            .into(it)
                }
    }

    override fun requestImagePermissions(requestCode: Int) {
        // Asks for storage and camera together under the caller's requestCode.
        requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA), requestCode)
    }

    override fun showImagePicker(
        systemCameraIncludeInPermissions: Boolean,
        includeGalleryInPermissions: Boolean,
        requestCode: Int,
        fileUri: Uri
    ) {

        // With neither source allowed, nothing is launched.
        if (!systemCameraIncludeInPermissions && !includeGalleryInPermissions) {
            return
        }

        val chooserIntent = Intent(Intent.ACTION_CHOOSER)
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "Choose a picture")

        if (includeGalleryInPermissions) {
            val pickIntent = Intent(Intent.ACTION_GET_CONTENT, null)
            pickIntent.type = "image/*"
            pickIntent.addCategory(Intent.CATEGORY_OPENABLE)
            chooserIntent.putExtra(Intent.EXTRA_INTENT, pickIntent)


            if (systemCameraIncludeInPermissions) {
                val takePhotoIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri)
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(takePhotoIntent))
            }
            startActivityForResult(chooserIntent, requestCode)

        }

    }

    override fun navigateBack() {
        // Reached after a save, so the profile that opened this screen reloads (RESULT_OK). Then
        // goes through the activity's back handling, the same path as the toolbar button.
        activity?.setResult(Activity.RESULT_OK)
        activity?.onBackPressed()
    }

    companion object {
    }

}
