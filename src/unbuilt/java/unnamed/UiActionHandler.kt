/*
 * Dispatches a one-argument call to one of ten branches picked by kind, which is fixed at
 * construction. Owner supplies the context each branch casts it to, and value is the input, so a
 * mismatched owner or value type fails with ClassCastException. Some branches parse network JSON
 * responses or map DTO lists into RuStore pay model objects. Others render email-form and
 * purchase-sheet states onto a fragment's views. The rest filter payment methods, forward a
 * purchase status, pick an auth key or sign a request. View branches return Unit, and some
 * validation failures return null from invoke itself.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import kotlin.jvm.internal.Lambda
import org.json.JSONObject
import ru.rustore.sdk.pay.model.AmountLabel
import ru.rustore.sdk.pay.model.Currency
import ru.rustore.sdk.pay.model.Description
import ru.rustore.sdk.pay.model.GracePeriod
import ru.rustore.sdk.pay.model.HoldPeriod
import ru.rustore.sdk.pay.model.MainPeriod
import ru.rustore.sdk.pay.model.PackageName
import ru.rustore.sdk.pay.model.Price
import ru.rustore.sdk.pay.model.Product
import ru.rustore.sdk.pay.model.ProductId
import ru.rustore.sdk.pay.model.PromoPeriod
import ru.rustore.sdk.pay.model.PurchaseStatus
import ru.rustore.sdk.pay.model.SubscriptionInfo
import ru.rustore.sdk.pay.model.Title
import ru.rustore.sdk.pay.model.TrialPeriod
import ru.rustore.sdk.pay.model.Url
import zombie.survival.craft.z.R

class UiActionHandler(val owner: Any?, val kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Any kind outside 0 to 8 falls through to the product-list mapping in the last branch.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            val result = value as NetworkRequestResult
            val config = owner as PaymentConfig
            // Parses responseBody and requires a nested "body" object; org.json throws
            // JSONException when the text is malformed or the key is absent, before the parser is
            // reached.
            val body = JSONObject(result.responseBody).getJSONObject("body")
            config.bodyParser.parse(body)
        }
        1 -> {
            val fragment = owner as EmailFieldFragment
            val state = value as ViewState2
            // This when has no else, so a state of another type changes no view and the branch
            // still returns Unit.
            when (state) {
                is EmailErrorState -> {
                    val editText = fragment.emailEditText
                    if (editText != null) {
                        // Passes null as the text when the state carries no email.
                        editText.setText(state.email?.value)
                    }
                    val error = state.error
                    if (error != null) {
                        // Only two errors are recognised: the empty-field error maps to the
                        // empty-field message and the wrong-email error to the wrong-email
                        // message.
                        val messageId = if (error == EmptyRbNode.emptyFieldError) {
                            R.string.sdk_pay_empty_field_text
                        } else {
                            if (error != ComponentHelper.wrongEmailError) {
                                // If throwUnsupported returns instead of throwing, invoke returns
                                // null here and every view update below is skipped.
                                ErrorThrower.throwUnsupported()
                                return null
                            }
                            R.string.sdk_pay_wrong_email_text
                        }
                        val textInputLayout = fragment.inputLayout
                        textInputLayout?.setHelperText(fragment.getString(messageId))
                        // Resolves a colour resource id from the theme attribute, with the light
                        // colour as fallback; getColor then turns that id into a colour int.
                        val strokeColor = ResourceUtils.resolveThemeColor(
                            fragment.requireContext(),
                            R.attr.sdk_pay_stroke_negative,
                            R.color.sdk_pay_stroke_negative_light
                        )
                        val textInputLayout0 = fragment.inputLayout
                        textInputLayout0?.setBoxStrokeColor(fragment.requireContext().getColor(strokeColor))
                        // Puts the cursor at the end of the text just set: for "ab@c" the length 4
                        // places it after the last character, and a missing field gives 0.
                        val textLength = fragment.emailEditText?.text?.length ?: 0

                        val emailEditText = fragment.emailEditText
                        emailEditText?.setSelection(textLength)
                        val textInputLayout1 = fragment.inputLayout
                        // Focus moves to the input layout last, after its helper text, stroke
                        // colour and cursor are set.
                        textInputLayout1?.requestFocus()
                    }
                    // With or without an error, this state shows the form, input and submit button
                    // and hides the loader, error and content views.
                    val progressBar = fragment.loadingView
                    progressBar?.setVisibility(View.GONE)
                    val viewStub = fragment.errorView
                    viewStub?.setVisibility(View.GONE)
                    val linearLayout = fragment.contentView
                    linearLayout?.setVisibility(View.GONE)
                    val root = fragment.formView
                    root?.setVisibility(View.VISIBLE)
                    val textInputLayout2 = fragment.inputLayout
                    textInputLayout2?.setVisibility(View.VISIBLE)
                    val button = fragment.submitButton
                    button?.setVisibility(View.VISIBLE)
                }
                is DefaultInstance3 -> {
                    // Progress state: hides the soft keyboard for the email field's window, then
                    // shows only the loader inside the form; a missing service makes the safe cast
                    // null and skips the hide.
                    val inputMethodManager = fragment.requireContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                    inputMethodManager?.hideSoftInputFromWindow(fragment.emailEditText?.windowToken, 0)
                    val textInputLayout3 = fragment.inputLayout
                    textInputLayout3?.setVisibility(View.GONE)
                    val button0 = fragment.submitButton
                    button0?.setVisibility(View.GONE)
                    val viewStub0 = fragment.errorView
                    viewStub0?.setVisibility(View.GONE)
                    val linearLayout0 = fragment.contentView
                    linearLayout0?.setVisibility(View.GONE)
                    val root0 = fragment.formView
                    root0?.setVisibility(View.VISIBLE)
                    val progressBar0 = fragment.loadingView
                    progressBar0?.setVisibility(View.VISIBLE)
                }
                is LoadedState2 -> {
                    // Loaded state hides the form, button and loader and shows the error and
                    // content views together.
                    val root1 = fragment.formView
                    root1?.setVisibility(View.GONE)
                    val button1 = fragment.submitButton
                    button1?.setVisibility(View.GONE)
                    val progressBar1 = fragment.loadingView
                    progressBar1?.setVisibility(View.GONE)
                    val viewStub1 = fragment.errorView
                    viewStub1?.setVisibility(View.VISIBLE)
                    val linearLayout1 = fragment.contentView
                    linearLayout1?.setVisibility(View.VISIBLE)
                }
            }
            Unit
        }
        2 -> {
            // Forwards any extra to the handler's sink, stores the filtered method list, clears a
            // selection no longer in that list, notifies the observer and returns rebuilt extras.
            val holder = owner as ThemeHolder2
            val extras = value as PaymentExtras
            val extra = extras.extra
            if (extra != null) {
                holder.extraHandler.delegate.sink.accept(extra)
            }
            val methods = extras.paymentMethods
            val sberPackage = PackageName("ru.sberbankmobile")
            val isInstalled = holder.appAvailability.packageChecker.check(sberPackage).isInstalled
            var modifiedList = methods
            // The method is dropped when the package check fails
            if (methods.contains(NoPaymentMethod) && !isInstalled) {
                modifiedList = methods.minus(NoPaymentMethod)
            }
            holder.methodsHolder.methods = modifiedList
            var didSelect = extras.selectedPaymentMethod
            // Example: methods [A, NoPaymentMethod] with NoPaymentMethod selected and the package
            // absent gives list [A], so the selection becomes null and the observer receives null.
            if (!modifiedList.contains(didSelect)) {
                didSelect = null
            }
            holder.selection.selected = didSelect
            holder.selection.observer.update(didSelect)
            // The returned extras carry the filtered list and checked selection, not the input
            // values.
            PaymentExtras(modifiedList, didSelect, extra)
        }
        3 -> {
            val poller = owner as PurchasePoller
            val status = value as PurchaseStatus
            // Passes the status unchanged and returns whatever handleStatus returns.
            poller.handleStatus(status)
        }
        4 -> {
            val fragment = owner as SberPayPurchaseFragment
            val state = value as PurchaseViewState
            // Only ContentState updates the views; any other state leaves them untouched.
            if (state !is LoadingState && state is ContentState) {
                val imageView = fragment.rustoreLogo
                imageView?.setVisibility(if (!state.isLogoHidden) View.VISIBLE else View.GONE)
                val product = state.purchaseInfo.product
                val user = state.user
                val imageView0 = fragment.productImage
                if (imageView0 != null) {
                    // Loads the product icon through the caching loader, with the placeholder
                    // drawable and a corner radius read from dimension resources in pixels.
                    CommonUtils2.loadImageWithCache(
                        imageView0,
                        product.icon.value,
                        R.drawable.sdk_pay_ic_product_image_placeholder,
                        fragment.resources.getDimension(R.dimen.sdk_pay_bottom_sheet_image_product_radius)
                    )
                }
                fragment.productTitle?.setText(product.title.value)
                val textView = fragment.productSubtitle
                if (textView != null) {
                    // One-off products and subscriptions get different subtitles; any other type
                    // reaches throwUnsupported and, if that returns, invoke returns null with the
                    // user views untouched.
                    val subtitleId = when (product) {
                        is ProductInfo2 -> R.string.sdk_pay_product_purchase_subtitle
                        is SubscriptionItem -> R.string.sdk_pay_subscription_purchase_subtitle
                        else -> {
                            ErrorThrower.throwUnsupported()
                            return null
                        }
                    }

                    textView.setText(fragment.getString(subtitleId))
                }
                // The user block is shown only when a user is present; the avatar loads only when
                // that user has a URL, otherwise the image view is left as it is.
                if (user != null) {
                    fragment.userName?.setText(user.name)
                    val userAvatarUrl = user.avatarUrl
                    if (userAvatarUrl != null) {
                        val userAvatar = fragment.userAvatar
                        userAvatar?.let { avatar ->
                            CommonUtils2.loadImage(
                                avatar,
                                userAvatarUrl.value,
                                R.drawable.sdk_pay_no_user_avatar,
                                4
                            )
                        }
                    }
                    fragment.userInfo?.setVisibility(View.VISIBLE)
                } else {
                    fragment.userInfo?.setVisibility(View.GONE)
                }
            }
            Unit
        }
        5 -> {
            val resolver = owner as ProductTypeResolver
            val item = value as ProductItemDto
            val type = item.type
            val payload = item.payload
            // Exact, case-sensitive match on the type string: both consumable kinds share one
            // mapper, and subscriptions use the resolver's own mapper.
            when (type) {
                "CONSUMABLE", "NON_CONSUMABLE" -> ConsumableProductMapper.parse(payload)
                "SUBSCRIPTION" -> resolver.subscriptionMapper.parse(payload)
                "APPLICATION" -> ApplicationProductMapper.parse(payload)
                else -> {
                    // An unmatched type is reported to the resolver's error sink before the same
                    // exception is thrown, so callers still see the failure.
                    IllegalStateException("Unknown product type: $type")
                        .also { ErrorLogger.report(resolver.errorSink.handler, it) }
                        .let { throw it }
                }
            }
        }
        6 -> {
            val result = value as NetworkRequestResult
            val source = owner as ConfigSource
            val body = JSONObject(result.responseBody).getJSONObject("body")
            // The required path is body.paymentMethods.availablePaymentMethods, and org.json
            // throws if any level is absent; discount is optional and is null when missing.
            val methods = body.getJSONObject("paymentMethods")
            val discount = body.optJSONObject("discount")
            val availableMethods = methods.getJSONArray("availablePaymentMethods")
            val paymentMethodsList = buildList {
                // Elements are parsed in array order, so the list keeps the response's ordering;
                // an empty array gives an empty list.
                for (i in 0 until availableMethods.length()) {
                    val availableMethodJson = availableMethods.getJSONObject(i)
                    add(PaymentMethodParser.parsePaymentMethod(availableMethodJson))
                }
            }
            // A missing or malformed selected method yields null
            val selectedMethod = runCatching {
                val selectedPaymentMethod = methods.getJSONObject("selectedPaymentMethod")
                PaymentMethodParser.parsePaymentMethod(selectedPaymentMethod)
            }.getOrNull()
            val methodList = PaymentMethodList(paymentMethodsList, selectedMethod)
            // Discount is parsed only when present, and the result pairs the method list with a
            // possibly null discount.
            val discountDto = if (discount != null) source.configParser.discountParser.parse(discount) else null
            PaymentConfigResult(methodList, discountDto)
        }
        7 -> {
            val keyId = owner as String
            val keys = value as List<AuthRequest>
            // The owner string is the key id: with duplicate ids the first match wins, and with
            // none a missing-key message is logged and null is returned.
            val authRequest = keys.firstOrNull { it.keyId == keyId }
            if (authRequest == null) {
                SignatureLogger.logMissingKey(keyId, "Invalid signature. Not found key by id:")
            }
            authRequest
        }
        8 -> {
            // Destructuring accepts any Pair, but the casts below throw ClassCastException unless
            // the key is a String and the request an ApiRequest2.
            val (key, request) = value as Pair<*, *>
            val requestSigner = owner as RequestSigner
            requestSigner.signer.sign(key as String, request as ApiRequest2)
        }
        else -> {
            val products = value as List<ProductDto>
            val productMapper = (owner as DependencyPair).productMapper
            // Each DTO field is wrapped in its model class; price, promo image and description
            // stay null when absent.
            products.map { dto ->
                val id = ProductId(dto.id)
                val type = productMapper.typeMapper.toProductType(dto.type)
                val label = AmountLabel(dto.amountLabel)
                val price = dto.price?.let { Price(it) }
                val currency = Currency(dto.currency)
                val imageUrl = Url(dto.imageUrl)
                val promoImageUrl = dto.promoImageUrl?.let { Url(it) }
                val title = Title(dto.title)
                val description = dto.description?.let { Description(it) }
                val subscription = dto.subscription
                val info = if (subscription != null) {
                    SubscriptionInfo(subscription.periods.map { period ->
                        val duration = period.duration
                        val periodCurrency = period.currency
                        val periodPrice = period.price
                        // PROMO builds a TrialPeriod, START a PromoPeriod and STANDARD a
                        // MainPeriod; HOLD and GRACE need only the duration.
                        when (period.periodType) {
                            "HOLD" -> HoldPeriod(duration)
                            "GRACE" -> GracePeriod(duration)
                            "PROMO" -> {
                                // Because map is inline, this return exits invoke itself: one
                                // period lacking currency or price in any product makes the whole
                                // result null after the report.
                                if (periodCurrency == null) {
                                    ValidationErrors.report("Currency is required for TRIAL period")
                                    return null
                                }
                                if (periodPrice == null) {
                                    ValidationErrors.report("Price is required for TRIAL period")
                                    return null
                                }
                                TrialPeriod(duration, periodCurrency, periodPrice)
                            }
                            "START" -> {
                                if (periodCurrency == null) {
                                    ValidationErrors.report("Currency is required for PROMO period")
                                    return null
                                }
                                if (periodPrice == null) {
                                    ValidationErrors.report("Price is required for PROMO period")
                                    return null
                                }
                                PromoPeriod(duration, periodCurrency, periodPrice)
                            }
                            "STANDARD" -> {
                                if (periodCurrency == null) {
                                    ValidationErrors.report("Currency is required for MAIN period")
                                    return null
                                }
                                if (periodPrice == null) {
                                    ValidationErrors.report("Price is required for MAIN period")
                                    return null
                                }
                                MainPeriod(duration, periodCurrency, periodPrice)
                            }
                            else -> {
                                // An unknown period type likewise reports the type and makes
                                // invoke return null for the whole list.
                                MessageErrors.reportWithPrefix(period.periodType, "Unknown period type: ")
                                return null
                            }
                        }
                    })
                } else {
                    null
                }
                Product(id, type, label, price, currency, imageUrl, promoImageUrl, title, description, info)
            }
        }
    }
}
