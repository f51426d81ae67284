/*
 * Exposes six feature modules. Each is built on first access from the services factory and, for
 * some, the event controller, the remote config listener or the context. The constructor
 * parameters are captured only by the lazy initializers, so nothing is created until a property is
 * read. A module that is never read is never built.
 */
package com.eltenix.analytics.internal.core

import android.content.Context
import com.eltenix.analytics.external.abtest.DTDRemoteConfigListener
import com.eltenix.analytics.internal.managers.IEventController
import com.eltenix.analytics.internal.modues.abtest.IAbTestLogic
import com.eltenix.analytics.internal.modues.analytics.IAnalyticLogic
import com.eltenix.analytics.internal.modues.anticheat.IAntiCheatLogic
import com.eltenix.analytics.internal.modues.messaging.IMessaging
import com.eltenix.analytics.internal.modues.people.IPeopleLogic
import com.eltenix.analytics.internal.modues.purchases.IPurchases

internal class ModulesFactory(
  servicesFactory: IServicesFactory,
  eventController: IEventController,
  remoteConfigListener: DTDRemoteConfigListener?,
  context: Context
) : IModulesFactory {
  /**
   * PUBLICATION mode lets concurrent first reads each run the create call without locking. Only
   * the first value stored is kept and returned to every caller, so a create function may run more
   * than once.
   */
  override val abTestLogic: IAbTestLogic by lazy(LazyThreadSafetyMode.PUBLICATION) {
    createAbTestLogic(servicesFactory, eventController, remoteConfigListener)
  }

  override val analyticsLogic: IAnalyticLogic by lazy(LazyThreadSafetyMode.PUBLICATION) {
    createAnalyticsLogic(servicesFactory, context)
  }

  override val antiCheatLogic: IAntiCheatLogic by lazy(LazyThreadSafetyMode.PUBLICATION) {
    createAntiCheatLogic(servicesFactory)
  }

  override val peopleLogic: IPeopleLogic by lazy(LazyThreadSafetyMode.PUBLICATION) {
    createPeopleLogic(servicesFactory)
  }

  override val messagingLogic: IMessaging by lazy(LazyThreadSafetyMode.PUBLICATION) {
    createMessagingLogic(servicesFactory)
  }

  override val purchasesLogic: IPurchases by lazy(LazyThreadSafetyMode.PUBLICATION) {
    createPurchasesLogic(servicesFactory)
  }
}
