package com.yandex.pay.feature.splitview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.yandex.pay.core.design.extensions.setOnAwaitClickListener
import com.yandex.pay.feature.splitview.databinding.YpayViewSplitBinding
import com.yandex.pay.feature.splitview.model.ConstructorId
import com.yandex.pay.feature.splitview.model.SplitPlan
import com.yandex.pay.feature.splitview.model.SplitViewState
import com.yandex.pay.feature.splitview.parts.item.SplitPlanItemState

/**
 * Вид для отображения планов сплита.
 */
@Suppress("MagicNumber")
public class SplitView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: YpayViewSplitBinding = YpayViewSplitBinding.inflate(
        LayoutInflater.from(context),
        this,
    )
    /**
     * Both handlers are null until set up, and clicks made before then are ignored.
     */
    private var changeEnableStateHandler: ((Boolean) -> Unit)? = null
    private var onSplitInfoClick: (() -> Unit)? = null

    /**
     * Listeners are attached once, here. Changing behaviour later only swaps the handler fields.
     */
    init {
        binding.apply {
            // By the time this listener runs, the switch has already toggled itself. The new value
            // goes to the handler and the switch is flipped back, so the shown state changes only
            // through render.
            ypaySplitSwitch.setOnClickListener {
                val switchValue = ypaySplitSwitch.isChecked
                ypaySplitSwitch.isChecked = !switchValue
                changeEnableStateHandler?.invoke(switchValue)
            }
            ypaySplitInfo.setOnAwaitClickListener(SPLIT_INFO_CLICK_AWAIT_IN_MILLIS) { onSplitInfoClick?.invoke() }
        }
    }

    /**
     * Отрисовать список планов сплита со всеми вложенными в него.
     * В случае если сплит выключен, в списке будут отображены только корневые планы.
     *
     * @param state состояние необходимое для отображения списка планов разделения.
     */
    public fun render(state: SplitViewState) {
        binding.ypaySplitSwitch.isVisible = state.showSwitch
        binding.ypaySplitSwitch.isChecked = state.isEnabled
        // With splits enabled, each root plan is followed directly by its nested plans. With
        // splits off, only roots are listed, and each root carries the count of its hidden nested
        // plans.
        if (state.isEnabled) {
            // Отображаем все планы
            val splitPlans = mutableListOf<SplitPlan>()
            state.plansState.planContainers.forEach { planContainer ->
                splitPlans.add(planContainer.rootSplitPlan)
                splitPlans.addAll(planContainer.nestedPlans)
            }
            // Every item gets the whole view state, and nestedPlansCount is left at its default.
            binding.ypaySplitPlans.submitList(splitPlans.map { SplitPlanItemState(it, state) })
        } else {
            // Отображаются только корневые элементы списка
            binding.ypaySplitPlans.submitList(
                state.plansState.planContainers.map { planContainer ->
                    SplitPlanItemState(
                        splitPlan = planContainer.rootSplitPlan,
                        viewState = state,
                        nestedPlansCount = planContainer.nestedPlans.count(),
                    )
                },
            )
        }
    }

    /**
     * Добавить обработчик нажатий на сплит план.
     *
     * @param handler обработчик нажатия на сплит план.
     */
    public fun setupPlanChangingHandler(handler: (ConstructorId) -> Unit) {
        // The handler is given to the plan list and is not kept by this view.
        binding.ypaySplitPlans.setupPlanChangingHandler(handler)
    }

    /**
     * Добавить обработчика изменения состояния показа сплитов.
     *
     * @param handler обработчик изменения состояния показа сплитов.
     */
    public fun setupEnablingHandler(handler: (Boolean) -> Unit) {
        // Replaces any earlier handler. The switch click passes the new checked value to it.
        changeEnableStateHandler = handler
    }

    /**
     * Добавить обработчик клика на кнопку информации о сплитах.
     *
     * @param handler обработчик клика на иконку информации.
     */
    public fun setupSplitInfoHandler(handler: () -> Unit) {
        onSplitInfoClick = handler
    }

    private companion object {

        const val SPLIT_INFO_CLICK_AWAIT_IN_MILLIS: Long = 800L
    }
}
