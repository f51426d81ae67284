package com.eltenix.analytics.internal.modues.analytics

import com.eltenix.analytics.external.analytics.DTDAccrualType
import com.eltenix.analytics.external.analytics.DTDFinishProgressionEventParameters
import com.eltenix.analytics.external.analytics.DTDReferralProperty
import com.eltenix.analytics.external.analytics.DTDStartProgressionEventParameters
import com.eltenix.analytics.internal.backend.ConfigEntry
import com.eltenix.analytics.internal.backend.repository.api.API
import com.eltenix.analytics.internal.lifecycle.ILifecycle
import com.eltenix.analytics.internal.lifecycle.ILifecycleRepository
import com.eltenix.analytics.internal.logger.Logger
import com.eltenix.analytics.internal.queue.QueueManager
import com.eltenix.analytics.internal.validator.Validator
import com.eltenix.analytics.internal.validator.ValidatorRules

/**
 * Every queued operation reads analyticsLogic only when its block runs, so a call made before
 * initialize sees null at that moment and falls back. For the getters, the fallback hands the
 * callback a default value and then logs an error. For the reporting methods, the fallback only
 * logs an error. The lifecycle listener and startActivity/stopActivity forward to the same logic
 * object through QueueManager.runIncoming, and none of these log anything while it is null.
 */
internal class AnalyticsProxy : IAnalyticsProxy {

  /**
   * This performs no check and returns nothing useful; it only logs an error naming the method.
   * The ?: fallbacks below call it once analyticsLogic is found to be null.
   */
  private fun validateInitialization(methodName: String) {
    Logger.error("In the $methodName method an error has occurred: The SDK is not initialized yet!", null)
  }

  /**
   * This is registered with the lifecycle repository in initialize. Background and foreground
   * transitions are queued like public calls, and the safe call makes them no-ops while
   * analyticsLogic is null.
   */
  private val lifecycleListener: ILifecycle = object : ILifecycle {
    override fun onEnterBackground() {
      QueueManager.runIncoming { analyticsLogic?.stopActivity() }
    }

    override fun onEnterForeground() {
      QueueManager.runIncoming { analyticsLogic?.startActivity() }
    }
  }

  /**
   * This stays null until initialize assigns it. Every use is a safe call, so null is the signal
   * for the uninitialized fallback paths.
   */
  internal var analyticsLogic: IAnalytics? = null

  /**
   * When analyticsLogic is null, the callback still runs exactly once, with an empty string, and
   * the error is logged after it.
   */
  override fun getObfuscatedAccountId(completionHandler: (String) -> Unit) {
    QueueManager.runIncoming {
      analyticsLogic?.getObfuscatedAccountId(completionHandler) ?: run {
        completionHandler("")
        validateInitialization("getObfuscatedAccountId")
      }
    }
  }

  /**
   * This is read directly on the caller's thread rather than queued. Before initialize, it returns
   * the eventParamsCount of ConfigEntry.setDefaultConfiguration().
   */
  override val customEventParamsCount: Int
    get() = analyticsLogic?.customEventParamsCount ?: ConfigEntry.setDefaultConfiguration().eventParamsCount

  /**
   * This and getCustomUrl and the two URL setters bypass the queue and the initialization check,
   * reading and writing API fields directly. They therefore work before initialize.
   */
  override fun getProxyUrl(value: (String) -> Unit) {
    value(API.TEST_PROXY_URL)
  }

  override fun getCustomUrl(value: (String) -> Unit) {
    value(API.TEST_CUSTOM_URL)
  }

  override fun getDeviceId(completionHandler: (String) -> Unit) {
    QueueManager.runIncoming {
      analyticsLogic?.getDeviceId(completionHandler) ?: run {
        completionHandler("")
        validateInitialization("getDeviceId")
      }
    }
  }

  override fun getUserId(completionHandler: (String) -> Unit) {
    QueueManager.runIncoming {
      analyticsLogic?.getUserId(completionHandler) ?: run {
        completionHandler("")
        validateInitialization("getUserId")
      }
    }
  }

  /**
   * Before initialization the callback receives true, not false.
   */
  override fun getTrackingAvailability(completionHandler: (Boolean) -> Unit) {
    QueueManager.runIncoming {
      analyticsLogic?.getTrackingAvailability(completionHandler) ?: run {
        completionHandler(true)
        validateInitialization("getTrackingAvailability")
      }
    }
  }

  override fun getSDKVersion(completionHandler: (String) -> Unit) {
    QueueManager.runIncoming {
      analyticsLogic?.getSDKVersion(completionHandler) ?: run {
        completionHandler("")
        validateInitialization("getSDKVersion")
      }
    }
  }

  /**
   * The uninitialized default of 0 lies outside the range 1 to 2147483646 that setCurrentLevel
   * passes to Validator.inInterval.
   */
  override fun getCurrentLevel(completionHandler: (Int) -> Unit) {
    QueueManager.runIncoming {
      analyticsLogic?.getCurrentLevel(completionHandler) ?: run {
        completionHandler(0)
        validateInitialization("getCurrentLevel")
      }
    }
  }

  /**
   * The logic object is assigned immediately, not through the queue. Calls already queued before
   * this point therefore see it if they run afterwards.
   */
  override fun initialize(
    analyticsLogic: IAnalytics,
    lifecycleRepository: ILifecycleRepository
  ) {
    this.analyticsLogic = analyticsLogic
    lifecycleRepository.addLifeCycleListener(lifecycleListener)
  }

  override fun setCustomUrl(value: String) {
    API.TEST_CUSTOM_URL = value
  }

  override fun setProxyUrl(value: String) {
    API.TEST_PROXY_URL = value
  }

  /**
   * apply returns analyticsLogic itself, so the outer ?: fires only when analyticsLogic is null,
   * never because validation returned null. A null from validateUserId instead produces the
   * cancellation notice.
   */
  override fun setUserId(newUserId: String) {
    QueueManager.runIncoming {
      analyticsLogic?.apply {
        ValidatorRules.validateUserId(
          "SetUserId",
          newUserId
        )?.let {
          setUserId(it)
        }
          ?: ValidatorRules.notifyThatMethodExecutionWasCanceled(
            "SetUserId"
          )
      }
        ?: validateInitialization("SetUserId")
    }
  }

  /**
   * For example, 5 goes to setCurrentLevel if Validator.inInterval accepts it against the bounds 1
   * and 2147483646. A value of 0 would be expected to fall outside those bounds and take the
   * cancellation branch.
   */
  override fun setCurrentLevel(currentLevel: Int) {
    QueueManager.runIncoming {
      analyticsLogic?.apply {
        if (Validator.inInterval(
            "SetCurrentLevel",
            "The level argument value",
            currentLevel,
            1,
            2147483646
          )
        ) setCurrentLevel(currentLevel) else ValidatorRules.notifyThatMethodExecutionWasCanceled(
          "SetCurrentLevel"
        )
      }
        ?: validateInitialization("setCurrentLevel")
    }
  }

  /**
   * A Boolean is forwarded without any validation or exclusion check.
   */
  override fun setTrackingAvailability(value: Boolean) {
    QueueManager.runIncoming {
      analyticsLogic?.apply {
        setTrackingAvailability(value)
      }
        ?: validateInitialization("setTrackingAvailability")
    }
  }

  /**
   * If validation returns null, nothing is forwarded and no cancellation notice is logged, unlike
   * setUserId. Forwarded values come from the validated result.
   */
  override fun adImpression(network: String, revenue: Double, placement: String?, unit: String?) {
    QueueManager.runIncoming {
      analyticsLogic?.apply {
        ValidatorRules.validateAdImpression(
          network,
          revenue,
          placement,
          unit
        )?.let {
          if (!Validator.isExcluded("adrv", null)) adImpression(
            it.network,
            it.revenue,
            it.placement,
            it.unit
          )
        }
      } ?: validateInitialization("adImpression")
    }
  }

  /**
   * The validated currencyName and source are forwarded, but the amount passed on is the caller's
   * original currencyAmount, not a field of the validated result.
   */
  override fun currencyAccrual(
    currencyName: String,
    currencyAmount: Int,
    source: String,
    accrualType: DTDAccrualType
  ) {
    QueueManager.runIncoming {
      analyticsLogic?.apply {
        ValidatorRules.validateCurrencyAccrual(
          currencyName, currencyAmount, source
        )?.let {
          if (!Validator.isExcluded("ca", source)) currencyAccrual(
            it.currencyName, currencyAmount, it.source, accrualType
          )
        }
      } ?: validateInitialization("currencyAccrual")
    }
  }

  /**
   * Validation runs first, even when the isExcluded check then suppresses the call. A null
   * validation result drops the call silently.
   */
  override fun currentBalance(balances: Map<String, Long>) {
    QueueManager.runIncoming {
      analyticsLogic?.apply {
        val validBalances = ValidatorRules.validateCurrentBalance(balances)
        if (!Validator.isExcluded("cb", null) && validBalances != null) currentBalance(validBalances)
      } ?: validateInitialization("currentBalance")
    }
  }

  /**
   * The balances map is copied with toMap before validation, and the level is forwarded unchanged.
   */
  override fun levelUp(level: Int, balances: Map<String, Long>) {
    QueueManager.runIncoming {
      analyticsLogic?.apply {
        val validBalances = ValidatorRules.validateLevelUp(level, balances.toMap())
        if (!Validator.isExcluded("lu", null) && validBalances != null) levelUp(level, validBalances)
      } ?: validateInitialization("levelUp")
    }
  }

  /**
   * The exclusion check is keyed by the caller's eventName, while the forwarded name and params
   * come from the validated result.
   */
  override fun customEvent(eventName: String, parameters: Map<String, Any>) {
    QueueManager.runIncoming {
      analyticsLogic?.apply {
        ValidatorRules.validateCustomEvent(eventName, parameters)?.let {
          if (!Validator.isExcluded("ce", eventName)) customEvent(it.name, it.params)
        }
      } ?: validateInitialization("customEvent")
    }
  }

  override fun referrer(utmData: Map<DTDReferralProperty, String>) {
    QueueManager.runIncoming {
      analyticsLogic?.apply {
        ValidatorRules.validateReferrer(utmData)?.let {
          if (!Validator.isExcluded("rf", null)) referrer(it)
        }
      } ?: validateInitialization("referrer")
    }
  }

  /**
   * Unlike most reporting methods, there is no isExcluded check here. A null validation result
   * logs the cancellation notice.
   */
  override fun replaceUserId(fromUserId: String, toUserId: String) {
    QueueManager.runIncoming {
      analyticsLogic?.apply {
        ValidatorRules.validateReplaceUserId(
          "replaceUserId",
          fromUserId,
          toUserId
        )?.let {
          replaceUserId(it.prevUserName, it.userName)
        } ?: ValidatorRules.notifyThatMethodExecutionWasCanceled("replaceUserId")
      } ?: validateInitialization("replaceUserId")
    }
  }

  /**
   * The exclusion check uses the validated network name, not the raw argument.
   */
  override fun socialNetworkConnect(socialNetwork: String) {
    QueueManager.runIncoming {
      analyticsLogic?.apply {
        ValidatorRules.validateSocialNetworkConnect(socialNetwork)?.let {
          if (!Validator.isExcluded("sc", it)) socialNetworkConnect(it)
        }
      } ?: validateInitialization("socialNetworkConnect")
    }
  }

  override fun socialNetworkPost(socialNetwork: String, reason: String) {
    QueueManager.runIncoming {
      analyticsLogic?.apply {
        ValidatorRules.validateSocialNetworkPost(socialNetwork, reason)?.let {
          if (!Validator.isExcluded("sp", it)) socialNetworkPost(it.name, it.reason)
        }
      } ?: validateInitialization("socialNetworkPost")
    }
  }

  override fun tutorial(step: Int) {
    QueueManager.runIncoming {
      analyticsLogic?.apply {
        ValidatorRules.validateTutorial(step)?.let {
          if (!Validator.isExcluded("tr", it)) tutorial(it)
        }
      } ?: validateInitialization("tutorial")
    }
  }

  /**
   * When analyticsLogic is null, the safe call yields null and the error is logged.
   */
  override fun sendBufferedEvents() {
    QueueManager.runIncoming {
      analyticsLogic?.sendBufferedEvents() ?: validateInitialization("sendBufferedEvents")
    }
  }

  /**
   * The validated result supplies the id, the type and boundedResources. The amount forwarded is
   * the caller's purchaseAmount, and the exclusion check is keyed by the raw purchaseId.
   */
  override fun virtualCurrencyPayment(
    purchaseId: String,
    purchaseType: String,
    purchaseAmount: Int,
    resources: Map<String, Int>
  ) {
    QueueManager.runIncoming {
      analyticsLogic?.apply {
        ValidatorRules.validateVirtualCurrencyPayment(
          purchaseId, purchaseType, purchaseAmount, resources.toMap()
        )?.let {
          if (!Validator.isExcluded("vp", purchaseId)) virtualCurrencyPayment(
            it.purchaseId,
            it.purchaseType,
            purchaseAmount,
            it.boundedResources
          )
        }
      } ?: validateInitialization("virtualCurrencyPayment")
    }
  }

  /**
   * Validation receives parameters.clone() rather than the caller's object. The original eventName
   * is forwarded together with the validated parameters.
   */
  override fun startProgressionEvent(
    eventName: String,
    parameters: DTDStartProgressionEventParameters
  ) {
    QueueManager.runIncoming {
      analyticsLogic?.apply {
        ValidatorRules.validateStartProgressionEvent(
          eventName,
          parameters.clone()
        )
          ?.let {
            if (!Validator.isExcluded("pe", eventName)) startProgressionEvent(
              eventName,
              it
            )
          }
      } ?: validateInitialization("startProgressionEvent")
    }
  }

  /**
   * This shares the exclusion key with startProgressionEvent. Unlike start, it forwards the
   * eventName taken from the validated result.
   */
  override fun finishProgressionEvent(
    eventName: String,
    parameters: DTDFinishProgressionEventParameters
  ) {
    QueueManager.runIncoming {
      analyticsLogic?.apply {
        ValidatorRules.validateFinishProgressionEvent(
          eventName,
          parameters.clone()
        )
          ?.let {
            if (!Validator.isExcluded("pe", eventName)) finishProgressionEvent(
              it.eventName,
              it.parameters
            )
          }
      } ?: validateInitialization("finishProgressionEvent")
    }
  }

  /**
   * Before initialization this and stopActivity do nothing and log no error.
   */
  override fun startActivity() {
    QueueManager.runIncoming {
      analyticsLogic?.startActivity()
    }
  }

  override fun stopActivity() {
    QueueManager.runIncoming {
      analyticsLogic?.stopActivity()
    }
  }
}
