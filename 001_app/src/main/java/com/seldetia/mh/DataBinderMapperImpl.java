/*
 * Builds the view-binding object for an inflated layout of this app. It also answers reverse
 * lookups from a root-view tag string to a layout resource id, and from a binding variable id to
 * its name. A layout resource id is first turned into a dense index from 1 to 102 through
 * layoutIdToIndex. The switch in getDataBinder picks a case by that index, and the case checks
 * that the root view's tag equals the expected "layout/<name>_0" literal before constructing the
 * matching binding class. LayoutIdMap holds the same tag literals keyed the other way round for
 * getLayoutId, and BrIdNames serves convertBrIdToString. Layouts this mapper does not know give
 * null or 0, so its tag table, index table and switch must be kept in step, entry for entry, by
 * layout name.
 */
package com.seldetia.mh;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seldetia.mh.databinding.ActivityAboutBindingImpl;
import com.seldetia.mh.databinding.ActivityComicCommentDetailsBindingImpl;
import com.seldetia.mh.databinding.ActivityComicCommentListBindingImpl;
import com.seldetia.mh.databinding.ActivityComicDetailsBindingImpl;
import com.seldetia.mh.databinding.ActivityComicListBindingImpl;
import com.seldetia.mh.databinding.ActivityComicReadBindingImpl;
import com.seldetia.mh.databinding.ActivityFeedbackBindingImpl;
import com.seldetia.mh.databinding.ActivityLoginForgetPasswordBindingImpl;
import com.seldetia.mh.databinding.ActivityLoginPasswordBindingImpl;
import com.seldetia.mh.databinding.ActivityLoginSmsBindingImpl;
import com.seldetia.mh.databinding.ActivityLoginSmsVerifyBindingImpl;
import com.seldetia.mh.databinding.ActivityMainBindingImpl;
import com.seldetia.mh.databinding.ActivityMessageBindingImpl;
import com.seldetia.mh.databinding.ActivityMessageDetailsBindingImpl;
import com.seldetia.mh.databinding.ActivitySafeBindMobileBindingImpl;
import com.seldetia.mh.databinding.ActivitySafeBindingImpl;
import com.seldetia.mh.databinding.ActivitySafeCancelBindingImpl;
import com.seldetia.mh.databinding.ActivitySafeChangeBindMobileBindingImpl;
import com.seldetia.mh.databinding.ActivitySafeChangePasswordBindingImpl;
import com.seldetia.mh.databinding.ActivitySafeSetPasswordBindingImpl;
import com.seldetia.mh.databinding.ActivitySearchBindingImpl;
import com.seldetia.mh.databinding.ActivitySetUpBindingImpl;
import com.seldetia.mh.databinding.ActivitySetUpEditBindingImpl;
import com.seldetia.mh.databinding.ActivitySplashBindingImpl;
import com.seldetia.mh.databinding.ActivityTeenagerBindingImpl;
import com.seldetia.mh.databinding.ActivityTeenagerCloseBindingImpl;
import com.seldetia.mh.databinding.ActivityTeenagerPasswordBindingImpl;
import com.seldetia.mh.databinding.ActivityTeenagerPasswordReconfirmBindingImpl;
import com.seldetia.mh.databinding.ActivityTestBindingImpl;
import com.seldetia.mh.databinding.ActivityVipBindingImpl;
import com.seldetia.mh.databinding.ActivityWalletBindingImpl;
import com.seldetia.mh.databinding.ActivityWebViewBindingImpl;
import com.seldetia.mh.databinding.ActivityWelfareBindingImpl;
import com.seldetia.mh.databinding.DialogAppStoreBindingImpl;
import com.seldetia.mh.databinding.DialogBuyChapterBindingImpl;
import com.seldetia.mh.databinding.DialogCleanCacheBindingImpl;
import com.seldetia.mh.databinding.DialogCollectBindingImpl;
import com.seldetia.mh.databinding.DialogEditSexBindingImpl;
import com.seldetia.mh.databinding.DialogLauncherClauseAgainBindingImpl;
import com.seldetia.mh.databinding.DialogLauncherClauseBindingImpl;
import com.seldetia.mh.databinding.DialogMainAdBindingImpl;
import com.seldetia.mh.databinding.DialogMarkBindingImpl;
import com.seldetia.mh.databinding.DialogPayBindingImpl;
import com.seldetia.mh.databinding.DialogRechargeAgreementBindingImpl;
import com.seldetia.mh.databinding.DialogShareBindingImpl;
import com.seldetia.mh.databinding.DialogSignInBindingImpl;
import com.seldetia.mh.databinding.DialogTaskCompleted0BindingImpl;
import com.seldetia.mh.databinding.DialogTaskCompletedBindingImpl;
import com.seldetia.mh.databinding.DialogTeenagerBindingImpl;
import com.seldetia.mh.databinding.DialogTipsBindingImpl;
import com.seldetia.mh.databinding.DialogVersionBindingImpl;
import com.seldetia.mh.databinding.FragmentHomeBindingImpl;
import com.seldetia.mh.databinding.FragmentHomeCategoryBindingImpl;
import com.seldetia.mh.databinding.FragmentHomeFreeBindingImpl;
import com.seldetia.mh.databinding.FragmentHomeHotBindingImpl;
import com.seldetia.mh.databinding.FragmentHomeRecommendBindingImpl;
import com.seldetia.mh.databinding.FragmentMessageInteractBindingImpl;
import com.seldetia.mh.databinding.FragmentMessageSystemBindingImpl;
import com.seldetia.mh.databinding.FragmentMyBindingImpl;
import com.seldetia.mh.databinding.FragmentShelfBindingImpl;
import com.seldetia.mh.databinding.FragmentShelfCollectionBindingImpl;
import com.seldetia.mh.databinding.FragmentShelfHistoryBindingImpl;
import com.seldetia.mh.databinding.FragmentWelfareBindingImpl;
import com.seldetia.mh.databinding.ItemComicCommentDetailsContentBindingImpl;
import com.seldetia.mh.databinding.ItemComicCommentDetailsReplyBindingImpl;
import com.seldetia.mh.databinding.ItemComicCommentDetailsReplyNullBindingImpl;
import com.seldetia.mh.databinding.ItemComicCommentReplyBindingImpl;
import com.seldetia.mh.databinding.ItemComicDetailsCatalogBindingImpl;
import com.seldetia.mh.databinding.ItemComicDetailsCatalogTailBindingImpl;
import com.seldetia.mh.databinding.ItemComicDetailsCommentBindingImpl;
import com.seldetia.mh.databinding.ItemComicImageBindingImpl;
import com.seldetia.mh.databinding.ItemComicList1BindingImpl;
import com.seldetia.mh.databinding.ItemComicList3BindingImpl;
import com.seldetia.mh.databinding.ItemDialogShareBindingImpl;
import com.seldetia.mh.databinding.ItemHomeCategoryTagBindingImpl;
import com.seldetia.mh.databinding.ItemHomeRecommendBannerBindingImpl;
import com.seldetia.mh.databinding.ItemHomeRecommendBottomBindingImpl;
import com.seldetia.mh.databinding.ItemHomeRecommendChild1aBindingImpl;
import com.seldetia.mh.databinding.ItemHomeRecommendChild1bBindingImpl;
import com.seldetia.mh.databinding.ItemHomeRecommendChild2BindingImpl;
import com.seldetia.mh.databinding.ItemHomeRecommendChild3BindingImpl;
import com.seldetia.mh.databinding.ItemHomeRecommendListBindingImpl;
import com.seldetia.mh.databinding.ItemHomeRecommendListCardStackBindingImpl;
import com.seldetia.mh.databinding.ItemHomeRecommendListRankingBindingImpl;
import com.seldetia.mh.databinding.ItemHomeRecommendListRankingChildBindingImpl;
import com.seldetia.mh.databinding.ItemMessageInteractBindingImpl;
import com.seldetia.mh.databinding.ItemMessageSystemBindingImpl;
import com.seldetia.mh.databinding.ItemMessageTagBindingImpl;
import com.seldetia.mh.databinding.ItemSearchComicBindingImpl;
import com.seldetia.mh.databinding.ItemSearchHotBindingImpl;
import com.seldetia.mh.databinding.ItemShelfCollectionBindingImpl;
import com.seldetia.mh.databinding.ItemShelfHistoryBindingImpl;
import com.seldetia.mh.databinding.ItemTaskBindingImpl;
import com.seldetia.mh.databinding.ItemTestBindingImpl;
import com.seldetia.mh.databinding.ItemViewCatalogBindingImpl;
import com.seldetia.mh.databinding.ItemVipBindingImpl;
import com.seldetia.mh.databinding.ItemWalletBindingImpl;
import com.seldetia.mh.databinding.LayoutShanyanBindingImpl;
import com.seldetia.mh.databinding.LayoutShanyanThirdPartyBindingImpl;
import com.seldetia.mh.databinding.LayoutToastBindingImpl;
import com.seldetia.mh.databinding.ToastNotificationBindingImpl;
import com.seldetia.mh.databinding.ViewCatalogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps no instance fields, so every instance gives the same answers. All lookups read static
 * tables that are filled in static initializers before any method of the class can run. Results
 * for unknown input are null from getDataBinder and convertBrIdToString and 0 from getLayoutId,
 * never an exception. The one exception to that is a known layout whose root view carries a
 * missing or wrong tag, which throws.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps a layout resource id to its index in the binding switch
  public static final SparseIntArray layoutIdToIndex = new SparseIntArray(102);

  /**
   * Tag-to-id table kept in its own nested class, so its 102 puts run only when the class is first
   * touched. In the code shown that happens on the first getLayoutId call with a non-null tag.
   * getDataBinder never reads this map; it repeats each tag as a string literal in its own case
   * instead.
   */
  public static class LayoutIdMap {
    /**
     * Keys are root-view tag strings and values are R.layout ids, one entry per layout this mapper
     * handles. That makes 102 entries, the same as the capacity passed to the constructor, so the
     * map is sized for its full contents up front. Any tag not present here makes getLayoutId
     * return 0.
     */
    public static final HashMap<String, Integer> layoutTagToId = new HashMap<>(102);
    static {
      // Every key is "layout/" followed by the layout's resource name and then "_0"; for
      // activity_about that gives "layout/activity_about_0". The identical literal is checked in
      // case 1 of getDataBinder. If the two copies ever differ, getLayoutId would still resolve
      // the tag while getDataBinder throws IllegalArgumentException for the same view.
      layoutTagToId.put("layout/activity_about_0", R.layout.activity_about);
      layoutTagToId.put("layout/activity_comic_comment_details_0", R.layout.activity_comic_comment_details);
      layoutTagToId.put("layout/activity_comic_comment_list_0", R.layout.activity_comic_comment_list);
      layoutTagToId.put("layout/activity_comic_details_0", R.layout.activity_comic_details);
      layoutTagToId.put("layout/activity_comic_list_0", R.layout.activity_comic_list);
      layoutTagToId.put("layout/activity_comic_read_0", R.layout.activity_comic_read);
      layoutTagToId.put("layout/activity_feedback_0", R.layout.activity_feedback);
      layoutTagToId.put("layout/activity_login_forget_password_0", R.layout.activity_login_forget_password);
      layoutTagToId.put("layout/activity_login_password_0", R.layout.activity_login_password);
      layoutTagToId.put("layout/activity_login_sms_0", R.layout.activity_login_sms);
      layoutTagToId.put("layout/activity_login_sms_verify_0", R.layout.activity_login_sms_verify);
      layoutTagToId.put("layout/activity_main_0", R.layout.activity_main);
      layoutTagToId.put("layout/activity_message_0", R.layout.activity_message);
      layoutTagToId.put("layout/activity_message_details_0", R.layout.activity_message_details);
      // activity_safe and activity_safe_bind_mobile are separate layouts with separate keys.
      // Because keys are compared as whole strings, a shared prefix never causes one layout to be
      // picked for another.
      layoutTagToId.put("layout/activity_safe_0", R.layout.activity_safe);
      layoutTagToId.put("layout/activity_safe_bind_mobile_0", R.layout.activity_safe_bind_mobile);
      layoutTagToId.put("layout/activity_safe_cancel_0", R.layout.activity_safe_cancel);
      layoutTagToId.put("layout/activity_safe_change_bind_mobile_0", R.layout.activity_safe_change_bind_mobile);
      layoutTagToId.put("layout/activity_safe_change_password_0", R.layout.activity_safe_change_password);
      layoutTagToId.put("layout/activity_safe_set_password_0", R.layout.activity_safe_set_password);
      layoutTagToId.put("layout/activity_search_0", R.layout.activity_search);
      layoutTagToId.put("layout/activity_set_up_0", R.layout.activity_set_up);
      layoutTagToId.put("layout/activity_set_up_edit_0", R.layout.activity_set_up_edit);
      layoutTagToId.put("layout/activity_splash_0", R.layout.activity_splash);
      layoutTagToId.put("layout/activity_teenager_0", R.layout.activity_teenager);
      layoutTagToId.put("layout/activity_teenager_close_0", R.layout.activity_teenager_close);
      layoutTagToId.put("layout/activity_teenager_password_0", R.layout.activity_teenager_password);
      layoutTagToId.put("layout/activity_teenager_password_reconfirm_0", R.layout.activity_teenager_password_reconfirm);
      layoutTagToId.put("layout/activity_test_0", R.layout.activity_test);
      layoutTagToId.put("layout/activity_vip_0", R.layout.activity_vip);
      layoutTagToId.put("layout/activity_wallet_0", R.layout.activity_wallet);
      layoutTagToId.put("layout/activity_web_view_0", R.layout.activity_web_view);
      layoutTagToId.put("layout/activity_welfare_0", R.layout.activity_welfare);
      // Dialog layouts begin here. The whole table runs in alphabetical order of resource name,
      // the same order used for the indexes in layoutIdToIndex and for the switch cases. Keeping
      // that order makes it easier to check that the three lists line up.
      layoutTagToId.put("layout/dialog_app_store_0", R.layout.dialog_app_store);
      layoutTagToId.put("layout/dialog_buy_chapter_0", R.layout.dialog_buy_chapter);
      layoutTagToId.put("layout/dialog_clean_cache_0", R.layout.dialog_clean_cache);
      layoutTagToId.put("layout/dialog_collect_0", R.layout.dialog_collect);
      layoutTagToId.put("layout/dialog_edit_sex_0", R.layout.dialog_edit_sex);
      layoutTagToId.put("layout/dialog_launcher_clause_0", R.layout.dialog_launcher_clause);
      layoutTagToId.put("layout/dialog_launcher_clause_again_0", R.layout.dialog_launcher_clause_again);
      layoutTagToId.put("layout/dialog_main_ad_0", R.layout.dialog_main_ad);
      layoutTagToId.put("layout/dialog_mark_0", R.layout.dialog_mark);
      layoutTagToId.put("layout/dialog_pay_0", R.layout.dialog_pay);
      layoutTagToId.put("layout/dialog_recharge_agreement_0", R.layout.dialog_recharge_agreement);
      layoutTagToId.put("layout/dialog_share_0", R.layout.dialog_share);
      layoutTagToId.put("layout/dialog_sign_in_0", R.layout.dialog_sign_in);
      // This key belongs to the layout dialog_task_completed. Its "_0" ending is the suffix added
      // to every key, not part of the layout name.
      layoutTagToId.put("layout/dialog_task_completed_0", R.layout.dialog_task_completed);
      // The layout named dialog_task_completed_0 gets the suffix appended as well, giving
      // "layout/dialog_task_completed_0_0". That key differs from the one on the line above only
      // by the trailing "_0", so renaming either layout means re-checking both keys and both
      // switch cases, 47 and 48.
      layoutTagToId.put("layout/dialog_task_completed_0_0", R.layout.dialog_task_completed_0);
      layoutTagToId.put("layout/dialog_teenager_0", R.layout.dialog_teenager);
      layoutTagToId.put("layout/dialog_tips_0", R.layout.dialog_tips);
      layoutTagToId.put("layout/dialog_version_0", R.layout.dialog_version);
      layoutTagToId.put("layout/fragment_home_0", R.layout.fragment_home);
      layoutTagToId.put("layout/fragment_home_category_0", R.layout.fragment_home_category);
      layoutTagToId.put("layout/fragment_home_free_0", R.layout.fragment_home_free);
      layoutTagToId.put("layout/fragment_home_hot_0", R.layout.fragment_home_hot);
      layoutTagToId.put("layout/fragment_home_recommend_0", R.layout.fragment_home_recommend);
      layoutTagToId.put("layout/fragment_message_interact_0", R.layout.fragment_message_interact);
      layoutTagToId.put("layout/fragment_message_system_0", R.layout.fragment_message_system);
      layoutTagToId.put("layout/fragment_my_0", R.layout.fragment_my);
      layoutTagToId.put("layout/fragment_shelf_0", R.layout.fragment_shelf);
      layoutTagToId.put("layout/fragment_shelf_collection_0", R.layout.fragment_shelf_collection);
      layoutTagToId.put("layout/fragment_shelf_history_0", R.layout.fragment_shelf_history);
      layoutTagToId.put("layout/fragment_welfare_0", R.layout.fragment_welfare);
      layoutTagToId.put("layout/item_comic_comment_details_content_0", R.layout.item_comic_comment_details_content);
      layoutTagToId.put("layout/item_comic_comment_details_reply_0", R.layout.item_comic_comment_details_reply);
      layoutTagToId.put("layout/item_comic_comment_details_reply_null_0", R.layout.item_comic_comment_details_reply_null);
      layoutTagToId.put("layout/item_comic_comment_reply_0", R.layout.item_comic_comment_reply);
      layoutTagToId.put("layout/item_comic_details_catalog_0", R.layout.item_comic_details_catalog);
      layoutTagToId.put("layout/item_comic_details_catalog_tail_0", R.layout.item_comic_details_catalog_tail);
      layoutTagToId.put("layout/item_comic_details_comment_0", R.layout.item_comic_details_comment);
      layoutTagToId.put("layout/item_comic_image_0", R.layout.item_comic_image);
      // The resource name item_comic_list_1 keeps its digit in the key, giving
      // "layout/item_comic_list_1_0". The binding class built for it in case 72 is
      // ItemComicList1BindingImpl.
      layoutTagToId.put("layout/item_comic_list_1_0", R.layout.item_comic_list_1);
      layoutTagToId.put("layout/item_comic_list_3_0", R.layout.item_comic_list_3);
      layoutTagToId.put("layout/item_dialog_share_0", R.layout.item_dialog_share);
      layoutTagToId.put("layout/item_home_category_tag_0", R.layout.item_home_category_tag);
      layoutTagToId.put("layout/item_home_recommend_banner_0", R.layout.item_home_recommend_banner);
      layoutTagToId.put("layout/item_home_recommend_bottom_0", R.layout.item_home_recommend_bottom);
      layoutTagToId.put("layout/item_home_recommend_child_1a_0", R.layout.item_home_recommend_child_1a);
      layoutTagToId.put("layout/item_home_recommend_child_1b_0", R.layout.item_home_recommend_child_1b);
      layoutTagToId.put("layout/item_home_recommend_child_2_0", R.layout.item_home_recommend_child_2);
      layoutTagToId.put("layout/item_home_recommend_child_3_0", R.layout.item_home_recommend_child_3);
      layoutTagToId.put("layout/item_home_recommend_list_0", R.layout.item_home_recommend_list);
      layoutTagToId.put("layout/item_home_recommend_list_card_stack_0", R.layout.item_home_recommend_list_card_stack);
      layoutTagToId.put("layout/item_home_recommend_list_ranking_0", R.layout.item_home_recommend_list_ranking);
      layoutTagToId.put("layout/item_home_recommend_list_ranking_child_0", R.layout.item_home_recommend_list_ranking_child);
      layoutTagToId.put("layout/item_message_interact_0", R.layout.item_message_interact);
      layoutTagToId.put("layout/item_message_system_0", R.layout.item_message_system);
      layoutTagToId.put("layout/item_message_tag_0", R.layout.item_message_tag);
      layoutTagToId.put("layout/item_search_comic_0", R.layout.item_search_comic);
      layoutTagToId.put("layout/item_search_hot_0", R.layout.item_search_hot);
      layoutTagToId.put("layout/item_shelf_collection_0", R.layout.item_shelf_collection);
      layoutTagToId.put("layout/item_shelf_history_0", R.layout.item_shelf_history);
      layoutTagToId.put("layout/item_task_0", R.layout.item_task);
      layoutTagToId.put("layout/item_test_0", R.layout.item_test);
      layoutTagToId.put("layout/item_view_catalog_0", R.layout.item_view_catalog);
      layoutTagToId.put("layout/item_vip_0", R.layout.item_vip);
      layoutTagToId.put("layout/item_wallet_0", R.layout.item_wallet);
      layoutTagToId.put("layout/layout_shanyan_0", R.layout.layout_shanyan);
      layoutTagToId.put("layout/layout_shanyan_third_party_0", R.layout.layout_shanyan_third_party);
      layoutTagToId.put("layout/layout_toast_0", R.layout.layout_toast);
      layoutTagToId.put("layout/toast_notification_0", R.layout.toast_notification);
      // Last of the 102 entries. Adding a layout to this mapper takes three matching edits: a key
      // here, an index in layoutIdToIndex, and a case with the same literal in getDataBinder.
      layoutTagToId.put("layout/view_catalog_0", R.layout.view_catalog);
    }
  }

  static {
    // Indexes start at 1 because SparseIntArray.get returns 0 for a key it does not hold.
    // getDataBinder treats an index of 0 or less as "not handled here", so a layout given index 0
    // could never be bound. Values run densely from 1 for activity_about to 102 for view_catalog,
    // in alphabetical order of layout name.
    layoutIdToIndex.put(R.layout.activity_about, 1);
    layoutIdToIndex.put(R.layout.activity_comic_comment_details, 2);
    layoutIdToIndex.put(R.layout.activity_comic_comment_list, 3);
    layoutIdToIndex.put(R.layout.activity_comic_details, 4);
    layoutIdToIndex.put(R.layout.activity_comic_list, 5);
    layoutIdToIndex.put(R.layout.activity_comic_read, 6);
    layoutIdToIndex.put(R.layout.activity_feedback, 7);
    layoutIdToIndex.put(R.layout.activity_login_forget_password, 8);
    layoutIdToIndex.put(R.layout.activity_login_password, 9);
    layoutIdToIndex.put(R.layout.activity_login_sms, 10);
    layoutIdToIndex.put(R.layout.activity_login_sms_verify, 11);
    layoutIdToIndex.put(R.layout.activity_main, 12);
    layoutIdToIndex.put(R.layout.activity_message, 13);
    layoutIdToIndex.put(R.layout.activity_message_details, 14);
    layoutIdToIndex.put(R.layout.activity_safe, 15);
    layoutIdToIndex.put(R.layout.activity_safe_bind_mobile, 16);
    layoutIdToIndex.put(R.layout.activity_safe_cancel, 17);
    layoutIdToIndex.put(R.layout.activity_safe_change_bind_mobile, 18);
    layoutIdToIndex.put(R.layout.activity_safe_change_password, 19);
    layoutIdToIndex.put(R.layout.activity_safe_set_password, 20);
    layoutIdToIndex.put(R.layout.activity_search, 21);
    layoutIdToIndex.put(R.layout.activity_set_up, 22);
    layoutIdToIndex.put(R.layout.activity_set_up_edit, 23);
    layoutIdToIndex.put(R.layout.activity_splash, 24);
    layoutIdToIndex.put(R.layout.activity_teenager, 25);
    layoutIdToIndex.put(R.layout.activity_teenager_close, 26);
    layoutIdToIndex.put(R.layout.activity_teenager_password, 27);
    layoutIdToIndex.put(R.layout.activity_teenager_password_reconfirm, 28);
    layoutIdToIndex.put(R.layout.activity_test, 29);
    layoutIdToIndex.put(R.layout.activity_vip, 30);
    layoutIdToIndex.put(R.layout.activity_wallet, 31);
    layoutIdToIndex.put(R.layout.activity_web_view, 32);
    layoutIdToIndex.put(R.layout.activity_welfare, 33);
    // Activity layouts take indexes 1 to 33, so the first dialog layout, dialog_app_store, lands
    // at 34. Inserting a layout earlier in the alphabet would shift every later index, and each
    // shifted index must move together with its switch case label.
    layoutIdToIndex.put(R.layout.dialog_app_store, 34);
    layoutIdToIndex.put(R.layout.dialog_buy_chapter, 35);
    layoutIdToIndex.put(R.layout.dialog_clean_cache, 36);
    layoutIdToIndex.put(R.layout.dialog_collect, 37);
    layoutIdToIndex.put(R.layout.dialog_edit_sex, 38);
    layoutIdToIndex.put(R.layout.dialog_launcher_clause, 39);
    layoutIdToIndex.put(R.layout.dialog_launcher_clause_again, 40);
    layoutIdToIndex.put(R.layout.dialog_main_ad, 41);
    layoutIdToIndex.put(R.layout.dialog_mark, 42);
    layoutIdToIndex.put(R.layout.dialog_pay, 43);
    layoutIdToIndex.put(R.layout.dialog_recharge_agreement, 44);
    layoutIdToIndex.put(R.layout.dialog_share, 45);
    layoutIdToIndex.put(R.layout.dialog_sign_in, 46);
    // dialog_task_completed and dialog_task_completed_0 are distinct resources with distinct
    // indexes, 47 and 48. Each index leads to its own case, and each case checks a different tag
    // literal.
    layoutIdToIndex.put(R.layout.dialog_task_completed, 47);
    layoutIdToIndex.put(R.layout.dialog_task_completed_0, 48);
    layoutIdToIndex.put(R.layout.dialog_teenager, 49);
    layoutIdToIndex.put(R.layout.dialog_tips, 50);
    layoutIdToIndex.put(R.layout.dialog_version, 51);
    // The 18 dialog layouts fill 34 to 51, so fragments start at 52. The 12 fragment layouts then
    // run up to 63.
    layoutIdToIndex.put(R.layout.fragment_home, 52);
    layoutIdToIndex.put(R.layout.fragment_home_category, 53);
    layoutIdToIndex.put(R.layout.fragment_home_free, 54);
    layoutIdToIndex.put(R.layout.fragment_home_hot, 55);
    layoutIdToIndex.put(R.layout.fragment_home_recommend, 56);
    layoutIdToIndex.put(R.layout.fragment_message_interact, 57);
    layoutIdToIndex.put(R.layout.fragment_message_system, 58);
    layoutIdToIndex.put(R.layout.fragment_my, 59);
    layoutIdToIndex.put(R.layout.fragment_shelf, 60);
    layoutIdToIndex.put(R.layout.fragment_shelf_collection, 61);
    layoutIdToIndex.put(R.layout.fragment_shelf_history, 62);
    layoutIdToIndex.put(R.layout.fragment_welfare, 63);
    // Item layouts start at 64 and run to 97, 34 in all. The four remaining layouts, whose names
    // begin with "layout_", "toast_" and "view_", sort after them.
    layoutIdToIndex.put(R.layout.item_comic_comment_details_content, 64);
    layoutIdToIndex.put(R.layout.item_comic_comment_details_reply, 65);
    layoutIdToIndex.put(R.layout.item_comic_comment_details_reply_null, 66);
    layoutIdToIndex.put(R.layout.item_comic_comment_reply, 67);
    layoutIdToIndex.put(R.layout.item_comic_details_catalog, 68);
    layoutIdToIndex.put(R.layout.item_comic_details_catalog_tail, 69);
    layoutIdToIndex.put(R.layout.item_comic_details_comment, 70);
    layoutIdToIndex.put(R.layout.item_comic_image, 71);
    layoutIdToIndex.put(R.layout.item_comic_list_1, 72);
    layoutIdToIndex.put(R.layout.item_comic_list_3, 73);
    layoutIdToIndex.put(R.layout.item_dialog_share, 74);
    layoutIdToIndex.put(R.layout.item_home_category_tag, 75);
    layoutIdToIndex.put(R.layout.item_home_recommend_banner, 76);
    layoutIdToIndex.put(R.layout.item_home_recommend_bottom, 77);
    layoutIdToIndex.put(R.layout.item_home_recommend_child_1a, 78);
    layoutIdToIndex.put(R.layout.item_home_recommend_child_1b, 79);
    layoutIdToIndex.put(R.layout.item_home_recommend_child_2, 80);
    layoutIdToIndex.put(R.layout.item_home_recommend_child_3, 81);
    layoutIdToIndex.put(R.layout.item_home_recommend_list, 82);
    layoutIdToIndex.put(R.layout.item_home_recommend_list_card_stack, 83);
    layoutIdToIndex.put(R.layout.item_home_recommend_list_ranking, 84);
    layoutIdToIndex.put(R.layout.item_home_recommend_list_ranking_child, 85);
    layoutIdToIndex.put(R.layout.item_message_interact, 86);
    layoutIdToIndex.put(R.layout.item_message_system, 87);
    layoutIdToIndex.put(R.layout.item_message_tag, 88);
    layoutIdToIndex.put(R.layout.item_search_comic, 89);
    layoutIdToIndex.put(R.layout.item_search_hot, 90);
    layoutIdToIndex.put(R.layout.item_shelf_collection, 91);
    layoutIdToIndex.put(R.layout.item_shelf_history, 92);
    layoutIdToIndex.put(R.layout.item_task, 93);
    layoutIdToIndex.put(R.layout.item_test, 94);
    layoutIdToIndex.put(R.layout.item_view_catalog, 95);
    layoutIdToIndex.put(R.layout.item_vip, 96);
    layoutIdToIndex.put(R.layout.item_wallet, 97);
    layoutIdToIndex.put(R.layout.layout_shanyan, 98);
    layoutIdToIndex.put(R.layout.layout_shanyan_third_party, 99);
    layoutIdToIndex.put(R.layout.layout_toast, 100);
    layoutIdToIndex.put(R.layout.toast_notification, 101);
    // 102 is the largest index. It matches the capacity of layoutIdToIndex and the number of case
    // labels in getDataBinder. Each value here needs exactly one case label; an index with no case
    // falls out of the switch, and the method returns null.
    layoutIdToIndex.put(R.layout.view_catalog, 102);
  }

  /**
   * Binding variable id to name table used by convertBrIdToString. Being nested, it is filled only
   * on first use.
   */
  public static class BrIdNames {
    public static final SparseArray<String> brIdStrings = new SparseArray<String>(2);
    static {
      // Only id 0 is registered, even though room for two entries is reserved. Every other id
      // therefore has no name in this mapper.
      brIdStrings.put(0, "_all");
    }
  }

  /**
   * Builds a new list and new mapper instances on every call. The order is fixed: the androidx
   * base-adapter mapper first, then the com.melvitix.tool mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The base-adapter mapper and the com.melvitix.tool mapper are returned so that layouts and ids
    // not found here can be resolved by them. This mapper only ever hands back null for such
    // layouts.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Written fully qualified because both dependency classes share the simple name
    // DataBinderMapperImpl with this class. Importing either one would clash with this class's own
    // name.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.melvitix.tool.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binds a layout with a single root view. If the layout id is unknown here, the index lookup
   * gives 0 and the method returns null without touching the view. For a known layout, the root
   * must carry a non-null tag equal to that layout's literal; otherwise it throws instead of
   * returning null. So a mismatched tag on a known layout never reaches the dependency mappers.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Trace: for R.layout.activity_comic_read the table yields 6, so case 6 runs. If the view's
    // tag is "layout/activity_comic_read_0", the result is a new ActivityComicReadBindingImpl. For
    // any id not put into the table, the lookup yields 0.
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    // The index check comes before the tag is read. Layouts that belong to other mappers therefore
    // need no tag for this method, and a null view is dereferenced only for layouts known here.
    if(localizedLayoutId > 0) {
      // The tag is read once and reused, both for the literal comparison and for the text of the
      // error message.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout inflated without a tag fails hard with a RuntimeException. There is no
        // fallback to null and no attempt with another mapper.
        throw new RuntimeException("view must have a tag");
      }
      // Each case follows the same shape. It compares the expected literal with equals called on
      // the literal, so a tag of another type just fails the test rather than throwing. It then
      // constructs the binding with the given component and view. No case falls through, because
      // every branch either returns or throws.
      switch(localizedLayoutId) {
        // Index 1 is activity_about, the first layout in alphabetical order.
        case  1: {
          // This literal must equal the key stored for activity_about in LayoutIdMap. The two are
          // separate copies of the same string and are not linked in code.
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(component, view);
          }
          // Reached when the view carries another layout's tag. For example, a view tagged
          // "layout/activity_main_0" passed together with the activity_about id ends up here.
          // String concatenation calls toString on the tag, so the message shows whatever object
          // the tag actually is.
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_comic_comment_details_0".equals(tag)) {
            return new ActivityComicCommentDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_comic_comment_details is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_comic_comment_list_0".equals(tag)) {
            return new ActivityComicCommentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_comic_comment_list is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_comic_details_0".equals(tag)) {
            return new ActivityComicDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_comic_details is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_comic_list_0".equals(tag)) {
            return new ActivityComicListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_comic_list is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/activity_comic_read_0".equals(tag)) {
            return new ActivityComicReadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_comic_read is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/activity_login_forget_password_0".equals(tag)) {
            return new ActivityLoginForgetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_forget_password is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/activity_login_password_0".equals(tag)) {
            return new ActivityLoginPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_password is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/activity_login_sms_0".equals(tag)) {
            return new ActivityLoginSmsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_sms is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/activity_login_sms_verify_0".equals(tag)) {
            return new ActivityLoginSmsVerifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_sms_verify is invalid. Received: " + tag);
        }
        // Index 12 is activity_main.
        case  12: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/activity_message_0".equals(tag)) {
            return new ActivityMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/activity_message_details_0".equals(tag)) {
            return new ActivityMessageDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_details is invalid. Received: " + tag);
        }
        // Index 15 is activity_safe, built as ActivitySafeBindingImpl; index 16 is
        // activity_safe_bind_mobile. Class names follow the layout name in camel case, so
        // similar-looking class names belong to different layouts.
        case  15: {
          if ("layout/activity_safe_0".equals(tag)) {
            return new ActivitySafeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_safe is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/activity_safe_bind_mobile_0".equals(tag)) {
            return new ActivitySafeBindMobileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_safe_bind_mobile is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/activity_safe_cancel_0".equals(tag)) {
            return new ActivitySafeCancelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_safe_cancel is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/activity_safe_change_bind_mobile_0".equals(tag)) {
            return new ActivitySafeChangeBindMobileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_safe_change_bind_mobile is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/activity_safe_change_password_0".equals(tag)) {
            return new ActivitySafeChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_safe_change_password is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/activity_safe_set_password_0".equals(tag)) {
            return new ActivitySafeSetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_safe_set_password is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/activity_set_up_0".equals(tag)) {
            return new ActivitySetUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_up is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/activity_set_up_edit_0".equals(tag)) {
            return new ActivitySetUpEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_up_edit is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/activity_teenager_0".equals(tag)) {
            return new ActivityTeenagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_teenager is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/activity_teenager_close_0".equals(tag)) {
            return new ActivityTeenagerCloseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_teenager_close is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/activity_teenager_password_0".equals(tag)) {
            return new ActivityTeenagerPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_teenager_password is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/activity_teenager_password_reconfirm_0".equals(tag)) {
            return new ActivityTeenagerPasswordReconfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_teenager_password_reconfirm is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/activity_test_0".equals(tag)) {
            return new ActivityTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/activity_vip_0".equals(tag)) {
            return new ActivityVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/activity_wallet_0".equals(tag)) {
            return new ActivityWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallet is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/activity_web_view_0".equals(tag)) {
            return new ActivityWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/activity_welfare_0".equals(tag)) {
            return new ActivityWelfareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welfare is invalid. Received: " + tag);
        }
        // First dialog case, index 34. It follows the 33 activity cases, matching the value set
        // for dialog_app_store in layoutIdToIndex.
        case  34: {
          if ("layout/dialog_app_store_0".equals(tag)) {
            return new DialogAppStoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_app_store is invalid. Received: " + tag);
        }
        case  35: {
          if ("layout/dialog_buy_chapter_0".equals(tag)) {
            return new DialogBuyChapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_buy_chapter is invalid. Received: " + tag);
        }
        case  36: {
          if ("layout/dialog_clean_cache_0".equals(tag)) {
            return new DialogCleanCacheBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_clean_cache is invalid. Received: " + tag);
        }
        case  37: {
          if ("layout/dialog_collect_0".equals(tag)) {
            return new DialogCollectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_collect is invalid. Received: " + tag);
        }
        case  38: {
          if ("layout/dialog_edit_sex_0".equals(tag)) {
            return new DialogEditSexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_edit_sex is invalid. Received: " + tag);
        }
        case  39: {
          if ("layout/dialog_launcher_clause_0".equals(tag)) {
            return new DialogLauncherClauseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_launcher_clause is invalid. Received: " + tag);
        }
        case  40: {
          if ("layout/dialog_launcher_clause_again_0".equals(tag)) {
            return new DialogLauncherClauseAgainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_launcher_clause_again is invalid. Received: " + tag);
        }
        case  41: {
          if ("layout/dialog_main_ad_0".equals(tag)) {
            return new DialogMainAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_main_ad is invalid. Received: " + tag);
        }
        case  42: {
          if ("layout/dialog_mark_0".equals(tag)) {
            return new DialogMarkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_mark is invalid. Received: " + tag);
        }
        case  43: {
          if ("layout/dialog_pay_0".equals(tag)) {
            return new DialogPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pay is invalid. Received: " + tag);
        }
        case  44: {
          if ("layout/dialog_recharge_agreement_0".equals(tag)) {
            return new DialogRechargeAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_recharge_agreement is invalid. Received: " + tag);
        }
        case  45: {
          if ("layout/dialog_share_0".equals(tag)) {
            return new DialogShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share is invalid. Received: " + tag);
        }
        case  46: {
          if ("layout/dialog_sign_in_0".equals(tag)) {
            return new DialogSignInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sign_in is invalid. Received: " + tag);
        }
        // Index 47 is dialog_task_completed. Its tag literal ends in a single "_0".
        case  47: {
          if ("layout/dialog_task_completed_0".equals(tag)) {
            return new DialogTaskCompletedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_task_completed is invalid. Received: " + tag);
        }
        // Index 48 is dialog_task_completed_0.
        case  48: {
          // This case needs the full "layout/dialog_task_completed_0_0" literal. A view tagged
          // "layout/dialog_task_completed_0" but passed with this layout's id would fail here and
          // throw, since that tag belongs to case 47.
          if ("layout/dialog_task_completed_0_0".equals(tag)) {
            return new DialogTaskCompleted0BindingImpl(component, view);
          }
          // The message uses the resource name dialog_task_completed_0 without the extra suffix,
          // while the tag it expected does carry it.
          throw new IllegalArgumentException("The tag for dialog_task_completed_0 is invalid. Received: " + tag);
        }
        case  49: {
          if ("layout/dialog_teenager_0".equals(tag)) {
            return new DialogTeenagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_teenager is invalid. Received: " + tag);
        }
        case  50: {
          if ("layout/dialog_tips_0".equals(tag)) {
            return new DialogTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_tips is invalid. Received: " + tag);
        }
        case  51: {
          if ("layout/dialog_version_0".equals(tag)) {
            return new DialogVersionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_version is invalid. Received: " + tag);
        }
        // First fragment case, index 52. The 12 fragment layouts occupy 52 to 63.
        case  52: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  53: {
          if ("layout/fragment_home_category_0".equals(tag)) {
            return new FragmentHomeCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_category is invalid. Received: " + tag);
        }
        case  54: {
          if ("layout/fragment_home_free_0".equals(tag)) {
            return new FragmentHomeFreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_free is invalid. Received: " + tag);
        }
        case  55: {
          if ("layout/fragment_home_hot_0".equals(tag)) {
            return new FragmentHomeHotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_hot is invalid. Received: " + tag);
        }
        case  56: {
          if ("layout/fragment_home_recommend_0".equals(tag)) {
            return new FragmentHomeRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_recommend is invalid. Received: " + tag);
        }
        case  57: {
          if ("layout/fragment_message_interact_0".equals(tag)) {
            return new FragmentMessageInteractBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message_interact is invalid. Received: " + tag);
        }
        case  58: {
          if ("layout/fragment_message_system_0".equals(tag)) {
            return new FragmentMessageSystemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message_system is invalid. Received: " + tag);
        }
        case  59: {
          if ("layout/fragment_my_0".equals(tag)) {
            return new FragmentMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
        }
        case  60: {
          if ("layout/fragment_shelf_0".equals(tag)) {
            return new FragmentShelfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shelf is invalid. Received: " + tag);
        }
        case  61: {
          if ("layout/fragment_shelf_collection_0".equals(tag)) {
            return new FragmentShelfCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shelf_collection is invalid. Received: " + tag);
        }
        case  62: {
          if ("layout/fragment_shelf_history_0".equals(tag)) {
            return new FragmentShelfHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shelf_history is invalid. Received: " + tag);
        }
        case  63: {
          if ("layout/fragment_welfare_0".equals(tag)) {
            return new FragmentWelfareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_welfare is invalid. Received: " + tag);
        }
        // First item case, index 64. Item layouts continue through 97.
        case  64: {
          if ("layout/item_comic_comment_details_content_0".equals(tag)) {
            return new ItemComicCommentDetailsContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comic_comment_details_content is invalid. Received: " + tag);
        }
        case  65: {
          if ("layout/item_comic_comment_details_reply_0".equals(tag)) {
            return new ItemComicCommentDetailsReplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comic_comment_details_reply is invalid. Received: " + tag);
        }
        case  66: {
          if ("layout/item_comic_comment_details_reply_null_0".equals(tag)) {
            return new ItemComicCommentDetailsReplyNullBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comic_comment_details_reply_null is invalid. Received: " + tag);
        }
        case  67: {
          if ("layout/item_comic_comment_reply_0".equals(tag)) {
            return new ItemComicCommentReplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comic_comment_reply is invalid. Received: " + tag);
        }
        case  68: {
          if ("layout/item_comic_details_catalog_0".equals(tag)) {
            return new ItemComicDetailsCatalogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comic_details_catalog is invalid. Received: " + tag);
        }
        case  69: {
          if ("layout/item_comic_details_catalog_tail_0".equals(tag)) {
            return new ItemComicDetailsCatalogTailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comic_details_catalog_tail is invalid. Received: " + tag);
        }
        case  70: {
          if ("layout/item_comic_details_comment_0".equals(tag)) {
            return new ItemComicDetailsCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comic_details_comment is invalid. Received: " + tag);
        }
        case  71: {
          if ("layout/item_comic_image_0".equals(tag)) {
            return new ItemComicImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comic_image is invalid. Received: " + tag);
        }
        // The resource name item_comic_list_1 maps to ItemComicList1BindingImpl. The digit is kept
        // in the class name, and the tag literal ends in "_1_0".
        case  72: {
          if ("layout/item_comic_list_1_0".equals(tag)) {
            return new ItemComicList1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comic_list_1 is invalid. Received: " + tag);
        }
        case  73: {
          if ("layout/item_comic_list_3_0".equals(tag)) {
            return new ItemComicList3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comic_list_3 is invalid. Received: " + tag);
        }
        case  74: {
          if ("layout/item_dialog_share_0".equals(tag)) {
            return new ItemDialogShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dialog_share is invalid. Received: " + tag);
        }
        case  75: {
          if ("layout/item_home_category_tag_0".equals(tag)) {
            return new ItemHomeCategoryTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_category_tag is invalid. Received: " + tag);
        }
        case  76: {
          if ("layout/item_home_recommend_banner_0".equals(tag)) {
            return new ItemHomeRecommendBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_recommend_banner is invalid. Received: " + tag);
        }
        case  77: {
          if ("layout/item_home_recommend_bottom_0".equals(tag)) {
            return new ItemHomeRecommendBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_recommend_bottom is invalid. Received: " + tag);
        }
        // Index 78 is item_home_recommend_child_1a, whose class is
        // ItemHomeRecommendChild1aBindingImpl with a lower-case "a". Index 79 is the "1b" variant
        // of the same name.
        case  78: {
          if ("layout/item_home_recommend_child_1a_0".equals(tag)) {
            return new ItemHomeRecommendChild1aBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_recommend_child_1a is invalid. Received: " + tag);
        }
        case  79: {
          if ("layout/item_home_recommend_child_1b_0".equals(tag)) {
            return new ItemHomeRecommendChild1bBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_recommend_child_1b is invalid. Received: " + tag);
        }
        case  80: {
          if ("layout/item_home_recommend_child_2_0".equals(tag)) {
            return new ItemHomeRecommendChild2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_recommend_child_2 is invalid. Received: " + tag);
        }
        case  81: {
          if ("layout/item_home_recommend_child_3_0".equals(tag)) {
            return new ItemHomeRecommendChild3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_recommend_child_3 is invalid. Received: " + tag);
        }
        case  82: {
          if ("layout/item_home_recommend_list_0".equals(tag)) {
            return new ItemHomeRecommendListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_recommend_list is invalid. Received: " + tag);
        }
        case  83: {
          if ("layout/item_home_recommend_list_card_stack_0".equals(tag)) {
            return new ItemHomeRecommendListCardStackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_recommend_list_card_stack is invalid. Received: " + tag);
        }
        case  84: {
          if ("layout/item_home_recommend_list_ranking_0".equals(tag)) {
            return new ItemHomeRecommendListRankingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_recommend_list_ranking is invalid. Received: " + tag);
        }
        case  85: {
          if ("layout/item_home_recommend_list_ranking_child_0".equals(tag)) {
            return new ItemHomeRecommendListRankingChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_recommend_list_ranking_child is invalid. Received: " + tag);
        }
        case  86: {
          if ("layout/item_message_interact_0".equals(tag)) {
            return new ItemMessageInteractBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_interact is invalid. Received: " + tag);
        }
        case  87: {
          if ("layout/item_message_system_0".equals(tag)) {
            return new ItemMessageSystemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_system is invalid. Received: " + tag);
        }
        case  88: {
          if ("layout/item_message_tag_0".equals(tag)) {
            return new ItemMessageTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_tag is invalid. Received: " + tag);
        }
        case  89: {
          if ("layout/item_search_comic_0".equals(tag)) {
            return new ItemSearchComicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_comic is invalid. Received: " + tag);
        }
        case  90: {
          if ("layout/item_search_hot_0".equals(tag)) {
            return new ItemSearchHotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_hot is invalid. Received: " + tag);
        }
        case  91: {
          if ("layout/item_shelf_collection_0".equals(tag)) {
            return new ItemShelfCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shelf_collection is invalid. Received: " + tag);
        }
        case  92: {
          if ("layout/item_shelf_history_0".equals(tag)) {
            return new ItemShelfHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shelf_history is invalid. Received: " + tag);
        }
        case  93: {
          if ("layout/item_task_0".equals(tag)) {
            return new ItemTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_task is invalid. Received: " + tag);
        }
        case  94: {
          if ("layout/item_test_0".equals(tag)) {
            return new ItemTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_test is invalid. Received: " + tag);
        }
        case  95: {
          if ("layout/item_view_catalog_0".equals(tag)) {
            return new ItemViewCatalogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_view_catalog is invalid. Received: " + tag);
        }
        case  96: {
          if ("layout/item_vip_0".equals(tag)) {
            return new ItemVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vip is invalid. Received: " + tag);
        }
        case  97: {
          if ("layout/item_wallet_0".equals(tag)) {
            return new ItemWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_wallet is invalid. Received: " + tag);
        }
        // Index 98 is the first layout after the items in alphabetical order. Its name begins with
        // "layout_", which still gets the "layout/" prefix in its tag.
        case  98: {
          if ("layout/layout_shanyan_0".equals(tag)) {
            return new LayoutShanyanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_shanyan is invalid. Received: " + tag);
        }
        case  99: {
          if ("layout/layout_shanyan_third_party_0".equals(tag)) {
            return new LayoutShanyanThirdPartyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_shanyan_third_party is invalid. Received: " + tag);
        }
        case  100: {
          if ("layout/layout_toast_0".equals(tag)) {
            return new LayoutToastBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_toast is invalid. Received: " + tag);
        }
        case  101: {
          if ("layout/toast_notification_0".equals(tag)) {
            return new ToastNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toast_notification is invalid. Received: " + tag);
        }
        // Last case, index 102, for view_catalog. Every index from 1 to 102 has a case, so the
        // switch has no default.
        case  102: {
          if ("layout/view_catalog_0".equals(tag)) {
            return new ViewCatalogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_catalog is invalid. Received: " + tag);
        }
      }
    }
    // In practice reached only when the index is 0, meaning layoutIdToIndex has no entry for the
    // id. A positive index without a case label would also end here.
    return null;
  }

  /**
   * Binds a layout made of several root views. A null or empty array gives null before any lookup.
   * For a layout known to this mapper, only the first view's tag is read, and a null tag throws
   * the same RuntimeException as the single-view method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // This guard comes first so that the views[0] access below always has an element to read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked. Tags on any later views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no case labels, so control always continues to the return null below once
      // the tag check has passed.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root-view tag to its layout resource id. Example: "layout/fragment_my_0"
   * gives R.layout.fragment_my. The bare name "fragment_my", without prefix and suffix, gives 0
   * because only full tag strings are keys.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked before the map is touched, so a null tag returns 0 without initializing LayoutIdMap.
    // The map holds no null key, so the answer would be 0 either way.
    if (tag == null) {
      return 0;
    }
    // The first call that gets here triggers initialization of LayoutIdMap and its 102 puts.
    Integer tmpVal = LayoutIdMap.layoutTagToId.get(tag);
    // An absent key gives a null Integer. Testing it before unboxing avoids the
    // NullPointerException that auto-unboxing null would raise, and returns 0 instead.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name registered for a binding variable id, or null for any id without an entry.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key it does not hold. The value is passed back unchanged,
    // so callers must handle null rather than an exception.
    String tmpVal = BrIdNames.brIdStrings.get(localId);
    return tmpVal;
  }

}
