/*
 * Turns a balance JSON response into a UserBalance made of optional coupon info, optional bonus
 * info and a required summary. A missing "coupons" or "bonuses" object yields null for that part,
 * while a missing "summary" or any missing required key throws JSONException and fails the whole
 * parse. The three injected parsers are only checked for null; all field reading happens inline in
 * parseUserBalance.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BalanceParser {
   public final CouponParser couponParser;
   public final BonusParser bonusParser;
   public final SummaryParser summaryParser;

   public final UserBalance parseUserBalance(JSONObject response) throws JSONException {
      // getClass on a null response throws NullPointerException, which serves as the null check;
      // the same idiom guards the values read below.
      response.getClass();
      JSONObject couponsJson = response.optJSONObject("coupons");
      JSONObject bonusesJson = response.optJSONObject("bonuses");
      // getJSONObject throws when "summary" is absent or not an object, so a response without it
      // never yields a UserBalance.
      JSONObject summaryJson = response.getJSONObject("summary");
      CouponsInfo coupons;
      if (couponsJson != null) {
         CouponParser couponParser = this.couponParser;
         couponParser.getClass();
         CouponItemParser itemParser = couponParser.itemParser;
         JSONArray availableJson = couponsJson.getJSONArray("available");
         availableJson.getClass();
         itemParser.getClass();
         // Items collect in a Kotlin list builder and are frozen into a read-only list by build
         // once the loop ends.
         List availableBuilder = kotlin.collections.CollectionsKt.createListBuilder();
         int availableCount = availableJson.length();
         for (int i = 0; i < availableCount; i++) {
            JSONObject couponJson = availableJson.getJSONObject(i);
            // Every coupon needs a "couponInterval" object with "startDate" and "endDate", and any
            // missing required key aborts the entire parse. Only "resolution" is read through
            // JsonUtils.getOptionalString rather than getString.
            JSONObject intervalJson = couponJson.getJSONObject("couponInterval");
            String id = couponJson.getString("id");
            id.getClass();
            long nominal = couponJson.getLong("nominal");
            String shortDescription = couponJson.getString("shortDescription");
            shortDescription.getClass();
            String startDate = intervalJson.getString("startDate");
            startDate.getClass();
            String endDate = intervalJson.getString("endDate");
            endDate.getClass();
            CouponInterval interval = new CouponInterval(startDate, endDate);
            String status = couponJson.getString("status");
            status.getClass();
            String resolution = JsonUtils.getOptionalString("resolution", couponJson);
            String segment = couponJson.getString("segment");
            segment.getClass();
            availableBuilder.add(new Coupon(id, nominal, shortDescription, interval, status, resolution, segment));
         }
         List available = kotlin.collections.CollectionsKt.build(availableBuilder);
         // "selected" must be present even when empty; each entry contributes only its "id", so
         // other keys there are ignored.
         JSONArray selectedJson = couponsJson.getJSONArray("selected");
         selectedJson.getClass();
         List selectedBuilder = kotlin.collections.CollectionsKt.createListBuilder();
         int selectedCount = selectedJson.length();
         for (int i = 0; i < selectedCount; i++) {
            String id = selectedJson.getJSONObject(i).getString("id");
            selectedBuilder.add(new SelectedCoupon(Objects.requireNonNull(id)));
         }
         List selected = kotlin.collections.CollectionsKt.build(selectedBuilder);
         // The coupons block is built only after both lists are complete, so a failure in either
         // list leaves no partial CouponsInfo.
         String state = couponsJson.getString("state");
         coupons = new CouponsInfo(Objects.requireNonNull(state), available, selected);
      } else {
         coupons = null;
      }

      BonusesInfo bonuses;
      if (bonusesJson != null) {
         this.bonusParser.getClass();
         // Bonus counts and amounts are read as ints, while the summary amounts below are read as
         // longs.
         int availableBonuses = bonusesJson.getInt("availableBonuses");
         String state = bonusesJson.getString("state");
         state.getClass();
         String lockReason = JsonUtils.getOptionalString("lockReason", bonusesJson);
         int accrualAmount = bonusesJson.getInt("accrualAmount");
         int withdrawAmount = bonusesJson.getInt("withdrawAmount");
         int availableForWithdrawal = bonusesJson.getInt("availableForWithdrawal");
         bonuses = new BonusesInfo(state, lockReason, availableBonuses, accrualAmount, withdrawAmount, availableForWithdrawal);
      } else {
         bonuses = null;
      }

      // summaryJson was obtained with getJSONObject, so it is non-null here, unlike the two
      // optional sections.
      summaryJson.getClass();
      this.summaryParser.getClass();
      long couponDiscount = summaryJson.getLong("couponDiscount");
      long bonusesDiscount = summaryJson.getLong("bonusesDiscount");
      long fullPrice = summaryJson.getLong("fullPrice");
      long amountToPay = summaryJson.getLong("amountToPay");
      long totalDiscount = summaryJson.getLong("totalDiscount");
      BalanceSummary summary = new BalanceSummary(couponDiscount, bonusesDiscount, fullPrice, amountToPay, totalDiscount);
      return new UserBalance(coupons, bonuses, summary);
   }

   /**
    * Each parser is rejected when null by getClass before any field is assigned.
    */
   public BalanceParser(CouponParser couponParser, BonusParser bonusParser, SummaryParser summaryParser) {
      super();
      couponParser.getClass();
      bonusParser.getClass();
      summaryParser.getClass();
      this.couponParser = couponParser;
      this.bonusParser = bonusParser;
      this.summaryParser = summaryParser;
   }
}
