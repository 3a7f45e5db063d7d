/*
 * Declares an empty package-private class with no members or behavior.
 */
package com.velrivo.heysphere.velrivo.eath_quiz;

class EathQuizHolder {
}
