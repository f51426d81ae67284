/*
 * Rebuilds a bid response so that each bid's markup and billing URL carry that bid's price in
 * place of the macro. It walks every seat bid and every bid in order and builds new Bid, SeatBid
 * and BidResponse objects instead of changing the input.
 */
package com.moloco.sdk.internal.ortb;

import com.moloco.sdk.internal.ortb.model.Bid;
import com.moloco.sdk.internal.ortb.model.BidExt;
import com.moloco.sdk.internal.ortb.model.BidResponse;
import com.moloco.sdk.internal.ortb.model.SeatBid;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.text.Regex;

import unnamed.CollectionUtil;

public abstract class AuctionPriceMacro {
  /**
   * The dollar sign and braces are escaped, so the pattern matches only the literal text
   * ${AUCTION_PRICE}.
   */
  public static final Regex auctionPriceRegex = new Regex("\\$\\{AUCTION_PRICE\\}");

  // Replaces the ${AUCTION_PRICE} macro in every bid with that bid's price.
  public static final BidResponse substituteAuctionPrice(BidResponse input) {
    Iterable seatBids = input.seatBids;
    ArrayList arrayList = new ArrayList(CollectionUtil.collectionSizeOrDefault(seatBids, 10));
    Iterator it = seatBids.iterator();
    while (it.hasNext()) {
      Iterable items = ((SeatBid) it.next()).bids;
      ArrayList arrayList2 = new ArrayList(CollectionUtil.collectionSizeOrDefault(items, 10));
      Iterator it2 = items.iterator();
      while (it2.hasNext()) {
        Bid assetModel = (Bid) it2.next();
        float f = assetModel.price;

        String content = assetModel.adm;
        // A null adm fails here with NullPointerException, while burl may be null and then stays
        // null.
        content.getClass();
        String str = Float.valueOf(f).toString();
        if (str == null) {
          str = "";
        }
        // For a price of 1.5f the text is "1.5", so "p=${AUCTION_PRICE}" becomes "p=1.5"; a price
        // of 2f gives "2.0".
        String content1 = auctionPriceRegex.replace(content, str);
        String content2 = assetModel.burl;
        String content3 = null;
        if (content2 != null) {
          String str1 = Float.valueOf(f).toString();
          if (str1 == null) {
            str1 = "";
          }
          content3 = auctionPriceRegex.replace(content2, str1);
        }
        BidExt ext = assetModel.ext;

        // Price and ext are carried over unchanged into the new bid.
        arrayList2.add(new Bid(content1, f, content3, ext));
      }
      arrayList.add(new SeatBid(arrayList2));
    }
    return new BidResponse(arrayList);
  }

}
