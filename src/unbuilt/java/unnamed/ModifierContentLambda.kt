/*
 * Wraps a modifier, content and saved flags as a Composer-and-Int function that calls
 * ServiceBinder2.render again.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class ModifierContentLambda(
    @JvmField val modifier: Modifier,
    @JvmField val content: ComposableContent,
    @JvmField val changed: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changedFlags: Int) {
        // The incoming flags are ignored and bit 1 is forced on, so a changed value of 4 becomes
        // 5.
        val i = changed or 1
        ServiceBinder2.render(modifier, content, composer, i)
        return Unit
    }
}
