/*
 * Builds the ItemState to store from four remote API objects, always with id 1, so each result
 * targets the same single DbProfileMeta row. personMeta and balances are dereferenced and must not
 * be null; expertMeta and paymentInfo may be null.
 */
package com.velrivo.heysphere.velrivo.data.local.dao;

import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiAgentPaymentInfo;
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiBalance;
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiBalances;
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiExpertMeta;
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiPersonMeta;

import java.util.Iterator;

public class ProfileMetaMapper {
   public static ItemState buildProfileMeta(ApiPersonMeta personMeta, ApiBalances balances, ApiExpertMeta expertMeta, ApiAgentPaymentInfo paymentInfo) {
      ItemState state = new ItemState(1);
      state.setMuted(personMeta.isSubscribed());
      Iterator iterator = balances.getBalances().iterator();

      // Each balance is matched by type and currency, and a later match of the same kind
      // overwrites an earlier one. Example: topup/minutes 30, credit/minutes 5 and expert 12.5
      // give position 30, retryCount 5 and progress 12.5. Other types are skipped.
      while(iterator.hasNext()) {
         ApiBalance balance = (ApiBalance)iterator.next();
         // equals is called on the API values, so a null balance type, or a null currency on a
         // topup or credit balance, throws NullPointerException.
         if(balance.getBalanceType().equals("topup") && balance.getCurrency().equals("minutes")) {
            state.setPosition((int)balance.getAvailableAmout());
         } else if(balance.getBalanceType().equals("credit") && balance.getCurrency().equals("minutes")) {
            state.setRetryCount((int)balance.getAvailableAmout());
         } else if(balance.getBalanceType().equals("expert")) {
            state.setProgress((float)balance.getAvailableAmout());
         }
      }

      state.setLabel(personMeta.getReferralCode());
      // The wait-list flag is stored as 1 or 0 in pageIndex.
      state.setPageIndex(personMeta.getPassedWaitList() ? 1 : 0);
      int communityBonus;
      if(expertMeta != null && expertMeta.getCommunityBonus() != null) {
         communityBonus = expertMeta.getCommunityBonus().intValue();
      } else {
         communityBonus = 0;
      }

      state.setScore(communityBonus);
      state.setPinned(personMeta.isSignedUp());
      // Only a present payment info sets archived; otherwise archived, like hidden, is not set in
      // this method.
      if(paymentInfo != null) {
         state.setArchived(true);
      }

      return state;
   }
}
