/*
 * Empty package-private class with no members or behaviour.
 */
package com.velrivo.heysphere.velrivo.profile.profile_edition.di;

class EditProfilePresenterHolder {
}
