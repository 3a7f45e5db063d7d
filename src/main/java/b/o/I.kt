package b.o

import android.view.View
import androidx.navigation.NavController
import androidx.navigation.Navigation

/**
 * Fetches the [NavController] associated with this View.
 *
 * @return The [NavController].
 */
fun View.a(): NavController {
    // Throws IllegalStateException when no NavController is attached to this View or its
    // ancestors.
    return Navigation.findNavController(this)
}
