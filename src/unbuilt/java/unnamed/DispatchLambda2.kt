/*
 * Runs one of many small actions chosen by id, each branch treating receiver and argument as the
 * types it needs and returning Unit, a built string, a built object or a passed-through value.
 * Branches forward values into reactive observers, finish a metrics job, fill device and geo
 * fields of ad request builders, format log messages, and store a metrics event in SQLite after
 * scheduling a periodic SendMetricsEventJobService job. Others check discount selections, parse
 * payment extras and build purchase requests. No state is kept between calls apart from what the
 * branches change on their receivers.
 */
package unnamed

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.ContentValues
import android.content.ServiceConnection
import android.database.sqlite.SQLiteDatabase
import android.graphics.PointF
import android.location.Location
import android.os.PersistableBundle
import android.webkit.ConsoleMessage
import com.explorestack.protobuf.adcom.Context
import io.bidmachine.DeviceInfo
import io.bidmachine.TargetingParams
import io.bidmachine.protobuf.sdk.Device
import java.io.File
import org.json.JSONObject
import ru.rustore.sdk.metrics.internal.presentation.SendMetricsEventJobService
import ru.rustore.sdk.pay.model.DeveloperPayload
import ru.rustore.sdk.pay.model.PurchaseId
import ru.rustore.sdk.pay.model.RuStorePaymentException
import ru.rustore.sdk.pay.model.SdkTheme

/**
 * Only id picks the branch, and receiver and argument are untyped until that branch casts them. A
 * pair of the wrong types fails with ClassCastException only when invoke runs, and any id outside
 * 0 to 23 takes the last branch.
 */
class DispatchLambda2(@JvmField val id: Int, @JvmField val receiver: Any?, @JvmField val argument: Any?) : Function0<Any?> {

   /**
    * Builds the id 23 action with payload as receiver and purchaseId as argument, the reverse of
    * the parameter order, which is the layout branch 23 reads.
    */
   constructor(purchaseId: PurchaseId, payload: DeveloperPayload?) : this(23, payload, purchaseId)

   override operator fun invoke(): Any? {
      when (id) {
         0 -> {
            ((receiver as OperatorWrapper).downstream as Flow2).onNext(argument as Notification)
            return Unit
         }
         1 -> {
            // jobFinished is called with needsReschedule false, and only while the service's d
            // field is false; otherwise this call leaves the job unfinished.
            if (!(receiver as SendMetricsEventJobService).d) {
               receiver.jobFinished(argument as JobParameters, false)
            }

            return Unit
         }
         2 -> {
            (receiver as SingleEmitterImpl).emitSuccess(argument)
            return Unit
         }
         3 -> {
            val task = receiver as DisposableTask
            // A task that is already disposed is not handed to the observer, so onSubscribe sees
            // only tasks that were live at the time of the check.
            if (!task.disposed.get()) {
               (argument as SingleObserver).onSubscribe(task)
            }

            return Unit
         }
         4 -> {
            (receiver as MappingSource).upstream.subscribe(argument as SingleObserver)
            return Unit
         }
         5 -> {
            ServiceBinder2.unbindSafely((receiver as ConnectivityProvider).context, (argument as OverlappingViewInfo).connection as ServiceConnection)
            return Unit
         }
         6 -> {
            val session = (receiver as RequestType2).session
            // All three slots are emptied before the state becomes LoadedState(false). The
            // argument is then returned unchanged, so this step can sit in a result chain and
            // reset the session on the way.
            session.orderSlot.current.set(null)
            session.purchaseSlot.current.set(null)
            session.invoiceSlot.current.set(null)
            session.stateHolder.state = LoadedState(false)
            return argument as NetworkRequestResult
         }
         7 -> {
            return (receiver as io.bidmachine.u).c.getActionValue() + ". Collected cache params: " + io.bidmachine.util.p.H(argument as Map<*, *>)
         }
         8 -> {
            val ifv = (receiver as io.bidmachine.c2).n.b as String?
            if (ifv != null) {
               val builder = argument as Device.Builder
               // A null or blank value, such as "  ", leaves setIfv uncalled, so the builder keeps
               // any ifv it already had.
               if (!ifv.isBlank()) {
                  builder.setIfv(ifv)
               }

               emptyList<Any>().filterIsInstance<io.bidmachine.util.conversion.b>()
            }

            return Unit
         }
         9 -> {
            val builder = receiver as Context.Device.Builder
            builder.setIfa(io.bidmachine.b0.a(argument as android.content.Context))
            val advertisingData = io.bidmachine.b0.d
            // Lmt is true only when advertising data exists and reports limited tracking; a null d
            // gives false.
            builder.setLmt(advertisingData != null && advertisingData.isLimitAdTrackingEnabled())
            return Unit
         }
         10 -> {
            val builder = argument as Context.Device.Builder
            val deviceInfo = receiver as DeviceInfo
            val mccMnc: String? = deviceInfo.getPhoneMCCMNC()
            // MCC/MNC and carrier are checked separately, so a device with a carrier name but no
            // MCC/MNC still gets its carrier set; null or blank values are skipped.
            if (mccMnc != null) {
               if (!mccMnc.isBlank()) {
                  builder.setMccmnc(mccMnc)
               }

               emptyList<Any>().filterIsInstance<io.bidmachine.util.conversion.b>()
            }

            val carrier: String? = deviceInfo.getPhoneCarrier()
            if (carrier != null) {
               if (!carrier.isBlank()) {
                  builder.setCarrier(carrier)
               }

               emptyList<Any>().filterIsInstance<io.bidmachine.util.conversion.b>()
            }

            return Unit
         }
         11 -> {
            val normalized = argument as PointF
            return "SimulateClick: distribution=" + (receiver as io.bidmachine.iab.utils.k) + ", normalized=(" + normalized.x + ", " + normalized.y + ')'
         }
         12 -> {
            val consoleMessage = argument as ConsoleMessage
            val sourceId = receiver as String?
            val location: String = if (sourceId != null && sourceId.length != 0) " at " + sourceId else ""
            return consoleMessage.message() + location + ":" + consoleMessage.lineNumber()
         }
         13 -> {
            val location = (receiver as ServiceFactory).invoke() as Location?
            if (location != null) {
               val geo = argument as Context.Geo.Builder
               geo.setLat(location.latitude.toFloat())
               geo.setLon(location.longitude.toFloat())
               // Coordinates narrow from Double to Float, and accuracy is truncated toward zero,
               // so 12.9 metres becomes 12.
               geo.setAccur(location.accuracy.toInt())
               geo.setLastfix(location.time)
            }

            return Unit
         }
         14 -> {
            val geo = argument as Context.Geo.Builder
            val data = receiver as TargetingParams.Data
            // City, zip and device location are each copied only when non-null. The device
            // location supplies latitude and longitude only, not accuracy or fix time as branch 13
            // does.
            val cityName: String? = data.getCity()
            if (cityName != null) {
               geo.setCity(cityName)
            }

            val zip: String? = data.getZip()
            if (zip != null) {
               geo.setZip(zip)
            }

            val deviceLocation: Location? = data.getDeviceLocation()
            if (deviceLocation != null) {
               geo.setLat(deviceLocation.latitude.toFloat())
               geo.setLon(deviceLocation.longitude.toFloat())
            }

            return Unit
         }
         15 -> {
            val controller = receiver as io.bidmachine.rendering.internal.controller.b0
            return io.bidmachine.rendering.internal.a(
               controller.a_3, controller.f_2!!, controller.g.value as io.bidmachine.rendering.d, argument as io.bidmachine.rendering.model.d
            )
         }
         16 -> {
            (receiver as LambdaDispatcher2).invoke(argument as io.bidmachine.rendering.model.s0)
            return Unit
         }
         17 -> {
            // The holder is appended through its string form, so a null holder prints as null.
            return "Hold media file " + (receiver as File).name + ", holder: " + argument
         }
         18 -> {
            val failure = receiver as io.bidmachine.util.network.a
            // The as String cast applies to argument alone, before the + joins, so a non-String
            // argument throws ClassCastException.
            return "Download failed (" + failure.a.message + "): " + argument as String
         }
         19 -> {
            val event = argument as MetricsEventData
            val sender = receiver as MetricsSender
            // jobScheduled makes this block run once per sender. The first event starts a
            // background SenderTask subscription and registers the job, and later events go
            // straight to storage.
            if (!sender.jobScheduled) {
               val task = SenderTask(sender, 25)
               val single = CallableSingle(task)
               val scheduler = SchedulerProvider.background()
               SingleSubscriber.subscribe(SingleOperators.scheduleOn(scheduler, single, scheduler), SenderCallback(sender, 7), SenderCallback(sender, 8))
               val context = (sender.connectivity as ConnectivityProvider).context
               val jobScheduler = context.getSystemService(JobScheduler::class.java)!!
               // Registers the periodic upload job unless it is already pending
               if (!jobScheduler.allPendingJobs.any { it.id == 88123556 }) {
                  val name = ComponentName(context, SendMetricsEventJobService::class.java)
                  // This runs only when the fixed job id is absent, so it counts jobs pending for
                  // the same service under other ids. The count is stored in the new job's extras.
                  val pendingJobsCount = jobScheduler.allPendingJobs.count { it.service == name }
                  // The period is 1440 minutes, or 24 hours, and setPersisted asks the scheduler
                  // to keep the job across device reboots.
                  val builder = JobInfo.Builder(88123556, name)
                     .setPeriodic(TimeSpan.inWholeMilliseconds(TimeSpans.of("1440".toInt(), TimeSpanUnit.MINUTES)))
                     .setPersisted(true)
                  val bundle = PersistableBundle()
                  bundle.putInt("pending_jobs_count", pendingJobsCount)
                  jobScheduler.schedule(builder.setExtras(bundle).build())
               }
               // The flag is set even when the job was already pending, so the pending-job lookup
               // happens at most once per sender.
               sender.jobScheduled = true
            }

            EventLogMessage(event, 0)
            val storage = (sender.storage as ResultDispatcher).target as ResultDispatcher
            EventLogMessage(event, 1)
            val uuid = UuidGenerator.randomUuid()
            // The event is serialized to JSON and kept as UTF-8 bytes under a fresh random uuid.
            // The same bytes go to the database and into the MetricsEvent.
            val bytes = MetricsSerialization.toJson(event).toByteArray(Charsets.UTF_8)
            val metricsEvent = MetricsEvent(uuid, bytes)
            val database = (storage.target as MetricsDatabase).database as LazyHolder
            val values = ContentValues()
            values.put("uuid", uuid)
            values.put("metrics_event", bytes)
            // Insert runs in a non-exclusive transaction. Any throwable, including one from
            // insert, is rethrown as MetricsStorageException. endTransaction in finally runs
            // either way and commits only when setTransactionSuccessful was reached.
            val insert: Long = try {
               (database.value as SQLiteDatabase).beginTransactionNonExclusive()
               val rowId = (database.value as SQLiteDatabase).insert("metrics_event_table", null, values)
               (database.value as SQLiteDatabase).setTransactionSuccessful()
               rowId
            } catch (e: Throwable) {
               throw MetricsStorageException("Interaction with database failed", e)
            } finally {
               (database.value as SQLiteDatabase).endTransaction()
            }

            // SQLiteDatabase.insert reports failure by returning -1 instead of throwing, so that
            // case is logged and turned into the same exception type.
            if (insert == -1L) {
               val message = "Saving error " + ("MetricsEventUuid(value=" + uuid + ")")
               ErrorLogMessage(message, 1)
               throw MetricsStorageException(message, null)
            }

            SavedEventMessage(metricsEvent, 0)
            return Unit
         }
         20 -> {
            val processor = receiver as PurchaseProcessor
            val params = argument as DiscountSelectionParams
            // Without a discount in the snapshot nothing can be checked, so the call fails at
            // once.
            val discount = processor.repository.store.snapshot.discount as Purchase2?
            if (discount == null) {
               throw RuStorePaymentException.RuStorePaymentCommonException("Discount not available")
            }

            // Coupons are checked only when some are selected, and bonuses only for a nonzero
            // amount. For example, null coupons with bonusAmount 0 pass whatever the two selection
            // states are.
            if (params.selectedCoupons != null) {
               val couponsSelection = discount.couponsSelection
               if (couponsSelection !is SelectionState && couponsSelection !is CouponsAvailableState) {
                  throw RuStorePaymentException.RuStorePaymentCommonException("Coupons selection is unavailable")
               }
            }

            if (params.bonusAmount != 0) {
               val bonusesSelection = discount.bonusesSelection
               if (bonusesSelection !is WithdrawInfo && bonusesSelection !is BonusesAvailableState) {
                  throw RuStorePaymentException.RuStorePaymentCommonException("Bonuses selection is unavailable")
               }
            }

            return Unit
         }
         21 -> {
            (receiver as ExtrasInteractor).parser
            val responseBody = (argument as NetworkRequestResult).responseBody
            // responseBody must be a JSON object holding signatureKeyId, signature and body;
            // otherwise JSONObject or getString throws JSONException.
            val json = JSONObject(responseBody)
            // body may be an object or a string. When org.json writes it out, slashes appear as
            // \/, and the replace turns them back into plain slashes before the text is kept.
            return ExtrasResult(
               json.getString("signatureKeyId"),
               json.getString("signature"),
               json.get("body").toString().replace("\\/", "/")
            )
         }
         22 -> {
            val repository = (receiver as StoredValueSource).repository
            val key = argument as String
            val preferencesHolder = repository.preferencesHolder
            val value = preferencesHolder.preferences.getString(key, null)
            // A missing key yields null rather than a StoredValue.
            return if (value != null) StoredValue(key, value) else null
         }
         23 -> {
            val payload = receiver as DeveloperPayload?
            val json = JSONObject(mapOf("developerPayload" to payload?.value)).toString()
            // Every backslash is removed, which drops the \/ escapes that org.json adds before
            // slashes, along with any other escape in the text.
            val body = json.replace("\\", "")
            return ApiRequest2("api/v1/purchases/" + (argument as PurchaseId).value + "/confirmation", emptyMap(), body)
         }
         else -> {
            // Any id not matched above builds this payment extras request. The supported methods
            // are a fixed query string, and the theme header carries the SdkTheme constant name.
            val url = ("api/v2/purchases/" + (argument as PurchaseId).value + "/payment/extras") + "?supportedPaymentMethods=CARD,SBP,CARD_BINDING,SBER_PAY,MOBILE,SBP_BINDING"
            val headers = mapOf("Sdk-UI-Theme" to (receiver as SdkTheme).name)
            return PaymentEvent(url, headers)
         }
      }
   }
}
