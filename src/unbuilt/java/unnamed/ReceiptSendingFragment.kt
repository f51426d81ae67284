/*
 * Receipt screen fragment showing a logo, an email text and a close button. onViewCreated binds
 * the views, sets a ClickDelegate on the close button, and subscribes LambdaDispatcher2 to the
 * view model's state; onDestroyView disposes that subscription.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentViewModelLazyKt
import androidx.lifecycle.ViewModelLazy

import zombie.survival.craft.z.R

class ReceiptSendingFragment : Fragment {
    /**
     * Built lazily with an EmailValueProvider as the last argument, and first created when
     * onViewCreated reads value.
     */
    val viewModel: ViewModelLazy<*> = FragmentViewModelLazyKt.a(
        this,
        ReflectionUtil.createKClass(ReceiptSendingViewModel::class.java),
        LambdaWrapper(LambdaWrapper(this, 23), 24),
        EmailValueProvider(this)
    )
    var subscription: Disposable2? = null
    var logoView: ImageView? = null
    var emailText: TextView? = null

    constructor() : super(R.layout.sdk_pay_success_receipt_sending_fragment)

    override fun onDestroyView() {
        super.onDestroyView()
        subscription?.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logoView = view.findViewById(R.id.sdk_pay_rustore_logo)
        emailText = view.findViewById(R.id.email_value_text)
        // The safe call skips the listener if the layout has no close button.
        view.findViewById<Button>(R.id.close_button)?.setOnClickListener(
            ClickDelegate(this, 29)
        )
        val flow = FlowConverter.convert((viewModel.value as ReceiptSendingViewModel).state)
        val receiver = LambdaDispatcher2(this, 14)
        subscription = CoroutineLauncher.subscribe(flow, null, receiver, 3)
    }
}
