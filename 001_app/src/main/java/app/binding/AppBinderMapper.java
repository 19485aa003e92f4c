/*
 * Picks and builds the data binding object for an inflated layout view, for the layouts this
 * module registers. A layout id is first turned into a small local index through
 * INTERNAL_LAYOUT_ID_LOOKUP. The switch in getDataBinder then selects the case for that index, and
 * the view's tag must equal that case's "layout/<name>_0" string before the binding is
 * constructed. LayoutIdMap goes the other way, from that tag string back to the layout id, and
 * BrIdMap turns binding variable ids into names. All these tables are static, filled once by
 * static initializers, and must list the same layouts for both directions to agree;
 * collectDependencies names two more mappers.
 */
package app.binding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.ui.binding.AboutActivityBinding;
import app.ui.binding.SafeCancelActivityBinding;
import app.ui.binding.VipActivityBinding;
import app.ui.binding.ShareDialogBinding;
import app.ui.binding.ShelfCollectionFragmentBinding;
import app.ui.binding.HomeRecommendChild2ItemBinding;
import app.ui.binding.ShanyanThirdPartyLayoutBinding;
import app.ui.binding.ItemCardBinding;
import app.ui.binding.RefreshPageBinding;
import app.ui.binding.RatioImageItemBinding;
import app.ui.binding.ImageItemBinding;
import app.ui.binding.HomeFragmentBinding;
import app.ui.binding.WebContentBindingImpl;
import app.ui.binding.TitleBindingImpl;
import app.ui.binding.ListItemBindingImpl;
import app.ui.binding.RefreshListBindingImpl;
import app.ui.binding.SearchBarBindingImpl2;
import app.ui.binding.ItemSettingBindingImpl;
import app.ui.binding.ItemTitleBindingImpl;
import app.ui.binding.ItemBookBindingImpl;
import app.ui.binding.ComicReadBindingImpl;
import app.ui.binding.HomeFragmentBindingImpl;
import app.ui.binding.RecyclerLayoutBinding;
import app.ui.binding.ListItemBinding3;
import app.ui.binding.LinearItemBinding;
import app.ui.binding.CardItemBinding;
import app.ui.binding.SwitchSettingsBinding;
import app.ui.binding.IconListBinding;
import app.ui.binding.ConfirmDialogBinding;
import app.ui.binding.TagBarItemBinding;
import app.ui.binding.CardImageItemBinding;
import app.ui.binding.EditFormBinding2;
import app.ui.binding.EditRoundFormBinding;
import app.ui.binding.DialogTextBinding;
import app.ui.binding.TabPagerBinding;
import app.ui.binding.RatioItemBinding;
import app.ui.binding.ImageListBinding;
import app.ui.binding.FrameLinearBindingImpl;
import app.ui.binding.ButtonBarBindingImpl;
import app.ui.binding.AppBarListBindingImpl;
import app.ui.binding.IconLabelBindingImpl;
import app.ui.binding.CardItemBindingImpl;
import app.ui.binding.TextPairBindingImpl;
import app.ui.binding.ActionBarBinding;
import app.ui.binding.RefreshListBinding5;
import app.ui.binding.CardHeaderBinding;
import app.ui.binding.ItemInfoBinding;
import app.ui.binding.MainPageBinding;
import app.ui.binding.EditTextBinding;
import app.ui.binding.ImagePairBinding;
import app.ui.binding.BannerListBinding;
import app.ui.binding.BannerCardBinding;
import app.ui.binding.IconTextBinding;
import app.ui.binding.ImageListBindingImpl;
import app.ui.binding.EditInputBindingImpl;
import app.ui.binding.ThreeTextBindingImpl;
import app.ui.binding.SingleTextBindingImpl;
import app.ui.binding.ConstraintTextBindingImpl;
import app.ui.binding.FormBindingImpl2;
import app.ui.binding.EditInputBaseBindingImpl;
import app.ui.binding.ProfileHeaderBindingImpl;
import app.ui.binding.ArticleListBindingImpl;
import app.ui.binding.CardItemBindingImpl2;
import app.ui.binding.MenuItemBindingImpl;
import app.ui.binding.ProfileBindingImpl2;
import app.ui.binding.FrameRootBindingImpl;
import app.ui.binding.DialogButtonsBindingImpl;
import app.ui.binding.TabPagerBindingImpl;
import app.ui.binding.TagCardBindingImpl;
import app.ui.binding.FrameTextBinding;
import app.ui.binding.WelfareFragmentBinding;
import app.ui.binding.ShelfHistoryItemBinding;

import app.ui.binding.ListItemBinding;
import app.ui.binding.SearchBinding;
import app.ui.binding.BannerPageBindingImpl;
import app.ui.binding.ProfileBindingImpl;
import app.ui.binding.SearchBarBindingImpl;
import app.base.AppDataBinderMapper;
import com.seldetia.mh.databinding.ItemHomeRecommendListCardStackBindingImpl;
import com.seldetia.mh.databinding.ItemHomeRecommendListRankingBindingImpl;
import com.seldetia.mh.databinding.ItemHomeRecommendListRankingChildBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the binding library's DataBinderMapper and keeps no instance fields, so every instance
 * answers each lookup in the same way from the shared static tables below; creating several
 * instances costs only the object itself.
 */
public class AppBinderMapper extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a key it does not hold, and
   * getDataBinder reads 0 as a layout this mapper does not handle. Any new index must be positive
   * and must differ from every other LAYOUT_ constant, since two case labels with the same value
   * would not compile and a 0 would never reach the switch.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYCOMICDETAILS = 2;

  private static final int LAYOUT_ACTIVITYCOMICLIST = 3;

  private static final int LAYOUT_ACTIVITYCOMICREAD = 4;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 5;

  private static final int LAYOUT_ACTIVITYLOGINFORGETPASSWORD = 6;

  private static final int LAYOUT_ACTIVITYLOGINPASSWORD = 7;

  private static final int LAYOUT_ACTIVITYLOGINSMS = 8;

  private static final int LAYOUT_ACTIVITYLOGINSMSVERIFY = 9;

  /**
   * The numbers only serve as keys between the lookup table and the switch; the order in which the
   * constants are declared has no effect on lookup or on which binding is built.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 10;

  private static final int LAYOUT_ACTIVITYMESSAGE = 11;

  private static final int LAYOUT_ACTIVITYSAFE = 12;

  private static final int LAYOUT_ACTIVITYSAFEBINDMOBILE = 13;

  private static final int LAYOUT_ACTIVITYSAFECANCEL = 14;

  private static final int LAYOUT_ACTIVITYSAFECHANGEBINDMOBILE = 15;

  private static final int LAYOUT_ACTIVITYSAFECHANGEPASSWORD = 16;

  private static final int LAYOUT_ACTIVITYSAFESETPASSWORD = 17;

  private static final int LAYOUT_ACTIVITYSEARCH = 18;

  private static final int LAYOUT_ACTIVITYSETUP = 19;

  private static final int LAYOUT_ACTIVITYSETUPEDIT = 20;

  private static final int LAYOUT_ACTIVITYSPLASH = 21;

  private static final int LAYOUT_ACTIVITYTEENAGER = 22;

  private static final int LAYOUT_ACTIVITYTEENAGERCLOSE = 23;

  private static final int LAYOUT_ACTIVITYTEENAGERPASSWORD = 24;

  private static final int LAYOUT_ACTIVITYTEENAGERPASSWORDRECONFIRM = 25;

  private static final int LAYOUT_ACTIVITYTEST = 26;

  private static final int LAYOUT_ACTIVITYVIP = 27;

  private static final int LAYOUT_ACTIVITYWALLET = 28;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 29;

  private static final int LAYOUT_ACTIVITYWELFARE = 30;

  /**
   * Dialog layouts continue the same counter after the last activity index (30), so no dialog
   * index can clash with an activity index.
   */
  private static final int LAYOUT_DIALOGAPPSTORE = 31;

  private static final int LAYOUT_DIALOGBUYCHAPTER = 32;

  private static final int LAYOUT_DIALOGEDITSEX = 33;

  private static final int LAYOUT_DIALOGLAUNCHERCLAUSE = 34;

  private static final int LAYOUT_DIALOGLAUNCHERCLAUSEAGAIN = 35;

  private static final int LAYOUT_DIALOGMAINAD = 36;

  private static final int LAYOUT_DIALOGMARK = 37;

  private static final int LAYOUT_DIALOGPAY = 38;

  private static final int LAYOUT_DIALOGSAFECANCEL = 39;

  private static final int LAYOUT_DIALOGSHARE = 40;

  private static final int LAYOUT_DIALOGSIGNIN = 41;

  private static final int LAYOUT_DIALOGTASKCOMPLETED = 42;

  /**
   * Kept apart from LAYOUT_DIALOGTASKCOMPLETED because this layout's own name already ends in _0.
   * Its expected tag is "layout/dialog_task_completed_0_0", while the other layout's tag is
   * "layout/dialog_task_completed_0", so the two never match the same view.
   */
  private static final int LAYOUT_DIALOGTASKCOMPLETED0 = 43;

  private static final int LAYOUT_DIALOGTEENAGER = 44;

  private static final int LAYOUT_DIALOGTIPS = 45;

  /**
   * Fragment layouts follow the dialogs in the same counter, from 46 to 55; each is again tied to
   * exactly one switch case in getDataBinder.
   */
  private static final int LAYOUT_FRAGMENTHOME = 46;

  private static final int LAYOUT_FRAGMENTHOMECATEGORY = 47;

  private static final int LAYOUT_FRAGMENTHOMEFREE = 48;

  private static final int LAYOUT_FRAGMENTHOMEHOT = 49;

  private static final int LAYOUT_FRAGMENTHOMERECOMMEND = 50;

  private static final int LAYOUT_FRAGMENTMY = 51;

  private static final int LAYOUT_FRAGMENTSHELF = 52;

  private static final int LAYOUT_FRAGMENTSHELFCOLLECTION = 53;

  private static final int LAYOUT_FRAGMENTSHELFHISTORY = 54;

  private static final int LAYOUT_FRAGMENTWELFARE = 55;

  /**
   * Item and row layouts take the next block of values, 56 to 77, and are bound through the same
   * single-view path as the screen layouts above.
   */
  private static final int LAYOUT_ITEMCOMICDETAILSCATALOG = 56;

  private static final int LAYOUT_ITEMCOMICIMAGE = 57;

  private static final int LAYOUT_ITEMCOMICLIST1 = 58;

  private static final int LAYOUT_ITEMCOMICLIST3 = 59;

  private static final int LAYOUT_ITEMDIALOGSHARE = 60;

  private static final int LAYOUT_ITEMHOMECATEGORYTAG = 61;

  private static final int LAYOUT_ITEMHOMERECOMMENDBANNER = 62;

  private static final int LAYOUT_ITEMHOMERECOMMENDBOTTOM = 63;

  private static final int LAYOUT_ITEMHOMERECOMMENDCHILD1A = 64;

  private static final int LAYOUT_ITEMHOMERECOMMENDCHILD1B = 65;

  private static final int LAYOUT_ITEMHOMERECOMMENDCHILD2 = 66;

  private static final int LAYOUT_ITEMHOMERECOMMENDCHILD3 = 67;

  private static final int LAYOUT_ITEMHOMERECOMMENDLIST = 68;

  private static final int LAYOUT_ITEMMESSAGE = 69;

  private static final int LAYOUT_ITEMSEARCHCOMIC = 70;

  private static final int LAYOUT_ITEMSEARCHHOT = 71;

  private static final int LAYOUT_ITEMSHELFCOLLECTION = 72;

  private static final int LAYOUT_ITEMSHELFHISTORY = 73;

  private static final int LAYOUT_ITEMTASK = 74;

  private static final int LAYOUT_ITEMVIEWCATALOG = 75;

  private static final int LAYOUT_ITEMVIP = 76;

  private static final int LAYOUT_ITEMWALLET = 77;

  private static final int LAYOUT_LAYOUTSHANYAN = 78;

  private static final int LAYOUT_LAYOUTSHANYANTHIRDPARTY = 79;

  /**
   * A toast layout is bound through the same path as the screens; its index still needs both a
   * lookup entry and a switch case to be built.
   */
  private static final int LAYOUT_TOASTNOTIFICATION = 80;

  /**
   * 81 is the last value of the unbroken run starting at 1; the constants that follow are not
   * bound to continue that run.
   */
  private static final int LAYOUT_VIEWCATALOG = 81;

  // Comic details: the catalog preview rows of ChapterTitleAdapter.
  private static final int LAYOUT_ITEMCOMICTITLE = 909;

  /**
   * Takes 82, the next unused value after the sequential block. Like every index, it only has to
   * be unique and positive; the number says nothing about where the layout appears on screen.
   */
  private static final int LAYOUT_ITEMHOMERECOMMENDLISTCARDSTACK = 82;
  // Search and recommend-list area (i08): the style-7 ranking section and its rows.
  private static final int LAYOUT_ITEMHOMERECOMMENDLISTRANKING = 801;
  /**
   * Values such as 801, 802 and 909 show that an index need not be sequential. What matters is
   * that it appears once among the LAYOUT_ constants, is paired with a layout id in the static
   * block, and has its own case in getDataBinder.
   */
  private static final int LAYOUT_ITEMHOMERECOMMENDLISTRANKINGCHILD = 802;

  // Maps resource layout ids to the local layout indices used in getDataBinder
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(82);

  static {
    // Each put pairs one layout id with one local index. A layout left out here makes
    // getDataBinder return null even when a matching case exists, and a put with an index that has
    // no case also ends in null. Putting the same layout id twice keeps only the later index.
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.main.R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.main.R.layout.activity_comic_details, LAYOUT_ACTIVITYCOMICDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.main.R.layout.activity_comic_list, LAYOUT_ACTIVITYCOMICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.main.R.layout.activity_comic_read, LAYOUT_ACTIVITYCOMICREAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.main.R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.main.R.layout.activity_login_forget_password, LAYOUT_ACTIVITYLOGINFORGETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.main.R.layout.activity_login_password, LAYOUT_ACTIVITYLOGINPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.main.R.layout.activity_login_sms, LAYOUT_ACTIVITYLOGINSMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.main.R.layout.activity_login_sms_verify, LAYOUT_ACTIVITYLOGINSMSVERIFY);
    // Puts can come in any order, because SparseIntArray keeps its keys sorted and finds them by
    // binary search, so a lookup does not depend on where a layout sits in this list.
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.main.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.main.R.layout.activity_message, LAYOUT_ACTIVITYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.main.R.layout.activity_safe, LAYOUT_ACTIVITYSAFE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.main.R.layout.activity_safe_bind_mobile, LAYOUT_ACTIVITYSAFEBINDMOBILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.main.R.layout.activity_safe_cancel, LAYOUT_ACTIVITYSAFECANCEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.main.R.layout.activity_safe_change_bind_mobile, LAYOUT_ACTIVITYSAFECHANGEBINDMOBILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.main.R.layout.activity_safe_change_password, LAYOUT_ACTIVITYSAFECHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.main.R.layout.activity_safe_set_password, LAYOUT_ACTIVITYSAFESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.main.R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.main.R.layout.activity_set_up, LAYOUT_ACTIVITYSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.main.R.layout.activity_set_up_edit, LAYOUT_ACTIVITYSETUPEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.main.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.main.R.layout.activity_teenager, LAYOUT_ACTIVITYTEENAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.main.R.layout.activity_teenager_close, LAYOUT_ACTIVITYTEENAGERCLOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.main.R.layout.activity_teenager_password, LAYOUT_ACTIVITYTEENAGERPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.main.R.layout.activity_teenager_password_reconfirm, LAYOUT_ACTIVITYTEENAGERPASSWORDRECONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.main.R.layout.activity_test, LAYOUT_ACTIVITYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.main.R.layout.activity_vip, LAYOUT_ACTIVITYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.main.R.layout.activity_wallet, LAYOUT_ACTIVITYWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.main.R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.main.R.layout.activity_welfare, LAYOUT_ACTIVITYWELFARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.main.R.layout.dialog_app_store, LAYOUT_DIALOGAPPSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.main.R.layout.dialog_buy_chapter, LAYOUT_DIALOGBUYCHAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.main.R.layout.dialog_edit_sex, LAYOUT_DIALOGEDITSEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.main.R.layout.dialog_launcher_clause, LAYOUT_DIALOGLAUNCHERCLAUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.main.R.layout.dialog_launcher_clause_again, LAYOUT_DIALOGLAUNCHERCLAUSEAGAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.main.R.layout.dialog_main_ad, LAYOUT_DIALOGMAINAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.main.R.layout.dialog_mark, LAYOUT_DIALOGMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.main.R.layout.dialog_pay, LAYOUT_DIALOGPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.main.R.layout.dialog_safe_cancel, LAYOUT_DIALOGSAFECANCEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.main.R.layout.dialog_share, LAYOUT_DIALOGSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.main.R.layout.dialog_sign_in, LAYOUT_DIALOGSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.main.R.layout.dialog_task_completed, LAYOUT_DIALOGTASKCOMPLETED);
    // This entry and the one above are different layout ids, so both stay in the table; their
    // local indices 42 and 43 send them to different cases with different tag strings.
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.main.R.layout.dialog_task_completed_0, LAYOUT_DIALOGTASKCOMPLETED0);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.main.R.layout.dialog_teenager, LAYOUT_DIALOGTEENAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.main.R.layout.dialog_tips, LAYOUT_DIALOGTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.main.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.main.R.layout.fragment_home_category, LAYOUT_FRAGMENTHOMECATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.main.R.layout.fragment_home_free, LAYOUT_FRAGMENTHOMEFREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.main.R.layout.fragment_home_hot, LAYOUT_FRAGMENTHOMEHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.main.R.layout.fragment_home_recommend, LAYOUT_FRAGMENTHOMERECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.main.R.layout.fragment_my, LAYOUT_FRAGMENTMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.main.R.layout.fragment_shelf, LAYOUT_FRAGMENTSHELF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.main.R.layout.fragment_shelf_collection, LAYOUT_FRAGMENTSHELFCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.main.R.layout.fragment_shelf_history, LAYOUT_FRAGMENTSHELFHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.main.R.layout.fragment_welfare, LAYOUT_FRAGMENTWELFARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.main.R.layout.item_comic_details_catalog, LAYOUT_ITEMCOMICDETAILSCATALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.main.R.layout.item_comic_image, LAYOUT_ITEMCOMICIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.main.R.layout.item_comic_list_1, LAYOUT_ITEMCOMICLIST1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.main.R.layout.item_comic_list_3, LAYOUT_ITEMCOMICLIST3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.main.R.layout.item_dialog_share, LAYOUT_ITEMDIALOGSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.main.R.layout.item_home_category_tag, LAYOUT_ITEMHOMECATEGORYTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.main.R.layout.item_home_recommend_banner, LAYOUT_ITEMHOMERECOMMENDBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.main.R.layout.item_home_recommend_bottom, LAYOUT_ITEMHOMERECOMMENDBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.main.R.layout.item_home_recommend_child_1a, LAYOUT_ITEMHOMERECOMMENDCHILD1A);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.main.R.layout.item_home_recommend_child_1b, LAYOUT_ITEMHOMERECOMMENDCHILD1B);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.main.R.layout.item_home_recommend_child_2, LAYOUT_ITEMHOMERECOMMENDCHILD2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.main.R.layout.item_home_recommend_child_3, LAYOUT_ITEMHOMERECOMMENDCHILD3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.main.R.layout.item_home_recommend_list, LAYOUT_ITEMHOMERECOMMENDLIST);
    // Entries for the card-stack and ranking layouts map to the out-of-sequence indices 82, 801
    // and 802; the table stores any int value, so no gap or ordering rule applies.
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.main.R.layout.item_home_recommend_list_card_stack, LAYOUT_ITEMHOMERECOMMENDLISTCARDSTACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.main.R.layout.item_home_recommend_list_ranking, LAYOUT_ITEMHOMERECOMMENDLISTRANKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.main.R.layout.item_home_recommend_list_ranking_child, LAYOUT_ITEMHOMERECOMMENDLISTRANKINGCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.main.R.layout.item_message, LAYOUT_ITEMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.main.R.layout.item_search_comic, LAYOUT_ITEMSEARCHCOMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.main.R.layout.item_search_hot, LAYOUT_ITEMSEARCHHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.main.R.layout.item_shelf_collection, LAYOUT_ITEMSHELFCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.main.R.layout.item_shelf_history, LAYOUT_ITEMSHELFHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.main.R.layout.item_task, LAYOUT_ITEMTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.main.R.layout.item_view_catalog, LAYOUT_ITEMVIEWCATALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.main.R.layout.item_vip, LAYOUT_ITEMVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.main.R.layout.item_wallet, LAYOUT_ITEMWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.main.R.layout.layout_shanyan, LAYOUT_LAYOUTSHANYAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.main.R.layout.layout_shanyan_third_party, LAYOUT_LAYOUTSHANYANTHIRDPARTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.main.R.layout.toast_notification, LAYOUT_TOASTNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.main.R.layout.view_catalog, LAYOUT_VIEWCATALOG);
    // Appended last, yet found like any other key. The initial capacity given to the array is only
    // a size hint; SparseIntArray grows as more entries are put than that hint.
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.main.R.layout.item_comic_title, LAYOUT_ITEMCOMICTITLE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A miss gives 0 rather than an exception, which is the reason every LAYOUT_ constant is
    // positive and the test below is "> 0".
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to be handled here; views of other layouts
      // are never inspected, so their tags may be anything.
      final Object tag = view.getTag();
      // A handled layout with no tag throws instead of returning null. Returning null here would
      // let another mapper be tried for a layout this class owns, so the missing tag is reported
      // at once.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares its literal with equals on the tag, so a tag that is a different
      // string, or not a String at all, fails the test and reaches that case's
      // IllegalArgumentException. No case falls into the next one, because each ends in a return
      // or a throw.
      switch(localizedLayoutId) {
        // The exception text names the layout and includes the received tag, so a tag from another
        // layout shows up in the message, for example "Received: layout/dialog_tips_0".
        case  LAYOUT_ACTIVITYABOUT: {
          if ("layout/activity_about_0".equals(tag)) {
            return new AboutActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        // The class returned is fixed per case and is not derived from the layout name, so the tag
        // string and the constructed class must be read together when a case changes.
        case  LAYOUT_ACTIVITYCOMICDETAILS: {
          if ("layout/activity_comic_details_0".equals(tag)) {
            return new HomeFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_comic_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMICLIST: {
          if ("layout/activity_comic_list_0".equals(tag)) {
            return new RefreshListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_comic_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMICREAD: {
          if ("layout/activity_comic_read_0".equals(tag)) {
            return new ComicReadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_comic_read is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            // The binding class here is written with its full package because it is not among the
            // imports; the other cases that write a full name for the same reason work the same
            // way.
            return new com.seldetia.mh.databinding.ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINFORGETPASSWORD: {
          if ("layout/activity_login_forget_password_0".equals(tag)) {
            return new com.seldetia.mh.databinding.ActivityLoginForgetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_forget_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINPASSWORD: {
          if ("layout/activity_login_password_0".equals(tag)) {
            return new EditFormBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINSMS: {
          if ("layout/activity_login_sms_0".equals(tag)) {
            return new com.seldetia.mh.databinding.ActivityLoginSmsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_sms is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINSMSVERIFY: {
          if ("layout/activity_login_sms_verify_0".equals(tag)) {
            return new com.seldetia.mh.databinding.ActivityLoginSmsVerifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_sms_verify is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new MainPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGE: {
          if ("layout/activity_message_0".equals(tag)) {
            return new ImageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSAFE: {
          if ("layout/activity_safe_0".equals(tag)) {
            return new ProfileBindingImpl2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_safe is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSAFEBINDMOBILE: {
          if ("layout/activity_safe_bind_mobile_0".equals(tag)) {
            return new FormBindingImpl2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_safe_bind_mobile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSAFECANCEL: {
          if ("layout/activity_safe_cancel_0".equals(tag)) {
            return new SafeCancelActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_safe_cancel is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSAFECHANGEBINDMOBILE: {
          if ("layout/activity_safe_change_bind_mobile_0".equals(tag)) {
            return new SearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_safe_change_bind_mobile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSAFECHANGEPASSWORD: {
          if ("layout/activity_safe_change_password_0".equals(tag)) {
            return new SearchBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_safe_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSAFESETPASSWORD: {
          if ("layout/activity_safe_set_password_0".equals(tag)) {
            return new SearchBarBindingImpl2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_safe_set_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new HomeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETUP: {
          if ("layout/activity_set_up_0".equals(tag)) {
            return new SwitchSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_up is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETUPEDIT: {
          if ("layout/activity_set_up_edit_0".equals(tag)) {
            return new EditRoundFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_up_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new FrameLinearBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEENAGER: {
          if ("layout/activity_teenager_0".equals(tag)) {
            return new TextPairBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_teenager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEENAGERCLOSE: {
          if ("layout/activity_teenager_close_0".equals(tag)) {
            return new EditTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_teenager_close is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEENAGERPASSWORD: {
          if ("layout/activity_teenager_password_0".equals(tag)) {
            return new EditInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_teenager_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEENAGERPASSWORDRECONFIRM: {
          if ("layout/activity_teenager_password_reconfirm_0".equals(tag)) {
            return new EditInputBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_teenager_password_reconfirm is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEST: {
          if ("layout/activity_test_0".equals(tag)) {
            return new FrameRootBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIP: {
          if ("layout/activity_vip_0".equals(tag)) {
            return new VipActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALLET: {
          if ("layout/activity_wallet_0".equals(tag)) {
            return new ListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_web_view_0".equals(tag)) {
            return new WebContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELFARE: {
          if ("layout/activity_welfare_0".equals(tag)) {
            return new ItemSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welfare is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAPPSTORE: {
          if ("layout/dialog_app_store_0".equals(tag)) {
            return new RecyclerLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_app_store is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBUYCHAPTER: {
          if ("layout/dialog_buy_chapter_0".equals(tag)) {
            return new IconListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_buy_chapter is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEDITSEX: {
          if ("layout/dialog_edit_sex_0".equals(tag)) {
            return new DialogTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_edit_sex is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLAUNCHERCLAUSE: {
          if ("layout/dialog_launcher_clause_0".equals(tag)) {
            return new ActionBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_launcher_clause is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLAUNCHERCLAUSEAGAIN: {
          if ("layout/dialog_launcher_clause_again_0".equals(tag)) {
            return new ButtonBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_launcher_clause_again is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMAINAD: {
          if ("layout/dialog_main_ad_0".equals(tag)) {
            return new ImagePairBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_main_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMARK: {
          if ("layout/dialog_mark_0".equals(tag)) {
            return new ThreeTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_mark is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPAY: {
          if ("layout/dialog_pay_0".equals(tag)) {
            return new ProfileHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSAFECANCEL: {
          if ("layout/dialog_safe_cancel_0".equals(tag)) {
            return new DialogButtonsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_safe_cancel is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHARE: {
          if ("layout/dialog_share_0".equals(tag)) {
            return new ShareDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSIGNIN: {
          if ("layout/dialog_sign_in_0".equals(tag)) {
            return new ItemCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sign_in is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTASKCOMPLETED: {
          if ("layout/dialog_task_completed_0".equals(tag)) {
            return new ItemTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_task_completed is invalid. Received: " + tag);
        }
        // Example of the double suffix: the layout dialog_task_completed_0 maps to index 43 and
        // its tag must be "layout/dialog_task_completed_0_0". A view tagged
        // "layout/dialog_task_completed_0" with this layout id would fail here and throw, even
        // though that string is valid for index 42.
        case  LAYOUT_DIALOGTASKCOMPLETED0: {
          if ("layout/dialog_task_completed_0_0".equals(tag)) {
            return new TitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_task_completed_0 is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTEENAGER: {
          if ("layout/dialog_teenager_0".equals(tag)) {
            return new ListItemBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_teenager is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTIPS: {
          if ("layout/dialog_tips_0".equals(tag)) {
            return new ConfirmDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_tips is invalid. Received: " + tag);
        }
        // Fragment cases follow the same rule as the activity cases: the layout id picks the case,
        // the tag must match exactly, and a mismatch throws rather than returning null.
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new TabPagerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMECATEGORY: {
          if ("layout/fragment_home_category_0".equals(tag)) {
            return new AppBarListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_category is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEFREE: {
          if ("layout/fragment_home_free_0".equals(tag)) {
            return new RefreshListBinding5(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_free is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEHOT: {
          if ("layout/fragment_home_hot_0".equals(tag)) {
            return new BannerListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_hot is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMERECOMMEND: {
          if ("layout/fragment_home_recommend_0".equals(tag)) {
            return new BannerPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMY: {
          if ("layout/fragment_my_0".equals(tag)) {
            return new com.seldetia.mh.databinding.FragmentMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHELF: {
          if ("layout/fragment_shelf_0".equals(tag)) {
            return new TabPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shelf is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHELFCOLLECTION: {
          if ("layout/fragment_shelf_collection_0".equals(tag)) {
            return new ShelfCollectionFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shelf_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHELFHISTORY: {
          if ("layout/fragment_shelf_history_0".equals(tag)) {
            return new RefreshPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shelf_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWELFARE: {
          if ("layout/fragment_welfare_0".equals(tag)) {
            return new WelfareFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_welfare is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMICDETAILSCATALOG: {
          if ("layout/item_comic_details_catalog_0".equals(tag)) {
            return new ListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comic_details_catalog is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMICIMAGE: {
          if ("layout/item_comic_image_0".equals(tag)) {
            return new LinearItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comic_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMICLIST1: {
          if ("layout/item_comic_list_1_0".equals(tag)) {
            return new TagBarItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comic_list_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMICLIST3: {
          if ("layout/item_comic_list_3_0".equals(tag)) {
            return new RatioItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comic_list_3 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIALOGSHARE: {
          if ("layout/item_dialog_share_0".equals(tag)) {
            return new IconLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dialog_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMECATEGORYTAG: {
          if ("layout/item_home_category_tag_0".equals(tag)) {
            return new CardHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_category_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMERECOMMENDBANNER: {
          if ("layout/item_home_recommend_banner_0".equals(tag)) {
            return new BannerCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_recommend_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMERECOMMENDBOTTOM: {
          if ("layout/item_home_recommend_bottom_0".equals(tag)) {
            return new SingleTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_recommend_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMERECOMMENDCHILD1A: {
          if ("layout/item_home_recommend_child_1a_0".equals(tag)) {
            return new CardItemBindingImpl2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_recommend_child_1a is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMERECOMMENDCHILD1B: {
          if ("layout/item_home_recommend_child_1b_0".equals(tag)) {
            return new TagCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_recommend_child_1b is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMERECOMMENDCHILD2: {
          if ("layout/item_home_recommend_child_2_0".equals(tag)) {
            return new HomeRecommendChild2ItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_recommend_child_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMERECOMMENDCHILD3: {
          if ("layout/item_home_recommend_child_3_0".equals(tag)) {
            return new RatioImageItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_recommend_child_3 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMERECOMMENDLIST: {
          if ("layout/item_home_recommend_list_0".equals(tag)) {
            return new CardItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_recommend_list is invalid. Received: " + tag);
        }
        // The three bindings in this part of the switch come from the second, separately imported
        // binding package; they are built with the same component-and-view constructor as all the
        // others.
        case  LAYOUT_ITEMHOMERECOMMENDLISTCARDSTACK: {
          if ("layout/item_home_recommend_list_card_stack_0".equals(tag)) {
            return new ItemHomeRecommendListCardStackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_recommend_list_card_stack is invalid. Received: " + tag);
        }
        // Index 801 reaches this case just as a sequential index would; the switch compares
        // values, not positions.
        case  LAYOUT_ITEMHOMERECOMMENDLISTRANKING: {
          if ("layout/item_home_recommend_list_ranking_0".equals(tag)) {
            return new ItemHomeRecommendListRankingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_recommend_list_ranking is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMERECOMMENDLISTRANKINGCHILD: {
          if ("layout/item_home_recommend_list_ranking_child_0".equals(tag)) {
            return new ItemHomeRecommendListRankingChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_recommend_list_ranking_child is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGE: {
          if ("layout/item_message_0".equals(tag)) {
            return new ItemBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHCOMIC: {
          if ("layout/item_search_comic_0".equals(tag)) {
            return new CardItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_comic is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHHOT: {
          if ("layout/item_search_hot_0".equals(tag)) {
            return new CardImageItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_hot is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHELFCOLLECTION: {
          if ("layout/item_shelf_collection_0".equals(tag)) {
            return new ImageListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shelf_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHELFHISTORY: {
          if ("layout/item_shelf_history_0".equals(tag)) {
            return new ShelfHistoryItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shelf_history is invalid. Received: " + tag);
        }
        // The full package name is written because this binding class is not imported at the top
        // of the file.
        case  LAYOUT_ITEMTASK: {
          if ("layout/item_task_0".equals(tag)) {
            return new com.seldetia.mh.databinding.ItemTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_task is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWCATALOG: {
          if ("layout/item_view_catalog_0".equals(tag)) {
            return new IconTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_view_catalog is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIP: {
          if ("layout/item_vip_0".equals(tag)) {
            return new ConstraintTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWALLET: {
          if ("layout/item_wallet_0".equals(tag)) {
            return new MenuItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSHANYAN: {
          if ("layout/layout_shanyan_0".equals(tag)) {
            return new FrameTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_shanyan is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSHANYANTHIRDPARTY: {
          if ("layout/layout_shanyan_third_party_0".equals(tag)) {
            return new app.ui.binding.ShanyanThirdPartyLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_shanyan_third_party is invalid. Received: " + tag);
        }
        case  LAYOUT_TOASTNOTIFICATION: {
          if ("layout/toast_notification_0".equals(tag)) {
            return new ImageItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for toast_notification is invalid. Received: " + tag);
        }
        // Placed before the LAYOUT_VIEWCATALOG case, which changes nothing, since each case is
        // picked by value. The binding class is also named with its full package because it is not
        // imported.
        case  LAYOUT_ITEMCOMICTITLE: {
          if ("layout/item_comic_title_0".equals(tag)) {
            return new app.ui.binding.ItemTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comic_title is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCATALOG: {
          if ("layout/view_catalog_0".equals(tag)) {
            return new ProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_catalog is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP; every handled layout
    // either returns a binding or throws above.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, since it is the one the other views' layout is
      // identified by here; the remaining views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a missing key, and this first call is what loads LayoutIdMap
    // and fills its table.
    Integer tmpVal = LayoutIdMap.idsByLayout.get(tag);
    // The null test has to come before unboxing; returning tmpVal directly when it is null would
    // throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = BrIdMap.brNames.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 2 matches the two adds below, so the list does not grow while being
    // filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new DataBinderMapperImpl());
    result.add(new AppDataBinderMapper());
    return result;
  }

  /**
   * Lookup from binding variable ids to their names, built the first time the class is used, which
   * happens when convertBrIdToString is first called.
   */
  public static class BrIdMap {
    /**
     * The capacity passed here is only an initial size; the array holds as many entries as are put
     * into it.
     */
    public static final SparseArray<String> brNames = new SparseArray<String>(2);

    static {
      // Id 0 is registered as "_all"; it is the only entry.
      brNames.put(0, "_all");
    }
  }

  /**
   * Held in a nested class so that the string table is built only the first time getLayoutId runs,
   * not when AppBinderMapper itself is loaded.
   */
  public static class LayoutIdMap {
    /**
     * Keys are exactly the tag strings tested in getDataBinder. Adding a layout needs four
     * matching edits: a LAYOUT_ constant, a put in INTERNAL_LAYOUT_ID_LOOKUP, a switch case, and a
     * tag entry here; leaving one out makes the two lookup directions disagree.
     */
    public static final HashMap<String, Integer> idsByLayout = new HashMap<String, Integer>(82);

    static {
      // Each tag is the layout name followed by "_0"; activity_about therefore becomes
      // "layout/activity_about_0", the same string its case in getDataBinder requires.
      idsByLayout.put("layout/activity_about_0", app.main.R.layout.activity_about);
      idsByLayout.put("layout/activity_comic_details_0", app.main.R.layout.activity_comic_details);
      idsByLayout.put("layout/activity_comic_list_0", app.main.R.layout.activity_comic_list);
      idsByLayout.put("layout/activity_comic_read_0", app.main.R.layout.activity_comic_read);
      idsByLayout.put("layout/activity_feedback_0", app.main.R.layout.activity_feedback);
      idsByLayout.put("layout/activity_login_forget_password_0", app.main.R.layout.activity_login_forget_password);
      idsByLayout.put("layout/activity_login_password_0", app.main.R.layout.activity_login_password);
      idsByLayout.put("layout/activity_login_sms_0", app.main.R.layout.activity_login_sms);
      idsByLayout.put("layout/activity_login_sms_verify_0", app.main.R.layout.activity_login_sms_verify);
      idsByLayout.put("layout/activity_main_0", app.main.R.layout.activity_main);
      idsByLayout.put("layout/activity_message_0", app.main.R.layout.activity_message);
      idsByLayout.put("layout/activity_safe_0", app.main.R.layout.activity_safe);
      idsByLayout.put("layout/activity_safe_bind_mobile_0", app.main.R.layout.activity_safe_bind_mobile);
      idsByLayout.put("layout/activity_safe_cancel_0", app.main.R.layout.activity_safe_cancel);
      idsByLayout.put("layout/activity_safe_change_bind_mobile_0", app.main.R.layout.activity_safe_change_bind_mobile);
      idsByLayout.put("layout/activity_safe_change_password_0", app.main.R.layout.activity_safe_change_password);
      idsByLayout.put("layout/activity_safe_set_password_0", app.main.R.layout.activity_safe_set_password);
      idsByLayout.put("layout/activity_search_0", app.main.R.layout.activity_search);
      idsByLayout.put("layout/activity_set_up_0", app.main.R.layout.activity_set_up);
      idsByLayout.put("layout/activity_set_up_edit_0", app.main.R.layout.activity_set_up_edit);
      idsByLayout.put("layout/activity_splash_0", app.main.R.layout.activity_splash);
      idsByLayout.put("layout/activity_teenager_0", app.main.R.layout.activity_teenager);
      idsByLayout.put("layout/activity_teenager_close_0", app.main.R.layout.activity_teenager_close);
      idsByLayout.put("layout/activity_teenager_password_0", app.main.R.layout.activity_teenager_password);
      idsByLayout.put("layout/activity_teenager_password_reconfirm_0", app.main.R.layout.activity_teenager_password_reconfirm);
      idsByLayout.put("layout/activity_test_0", app.main.R.layout.activity_test);
      idsByLayout.put("layout/activity_vip_0", app.main.R.layout.activity_vip);
      idsByLayout.put("layout/activity_wallet_0", app.main.R.layout.activity_wallet);
      idsByLayout.put("layout/activity_web_view_0", app.main.R.layout.activity_web_view);
      idsByLayout.put("layout/activity_welfare_0", app.main.R.layout.activity_welfare);
      idsByLayout.put("layout/dialog_app_store_0", app.main.R.layout.dialog_app_store);
      idsByLayout.put("layout/dialog_buy_chapter_0", app.main.R.layout.dialog_buy_chapter);
      idsByLayout.put("layout/dialog_edit_sex_0", app.main.R.layout.dialog_edit_sex);
      idsByLayout.put("layout/dialog_launcher_clause_0", app.main.R.layout.dialog_launcher_clause);
      idsByLayout.put("layout/dialog_launcher_clause_again_0", app.main.R.layout.dialog_launcher_clause_again);
      idsByLayout.put("layout/dialog_main_ad_0", app.main.R.layout.dialog_main_ad);
      idsByLayout.put("layout/dialog_mark_0", app.main.R.layout.dialog_mark);
      idsByLayout.put("layout/dialog_pay_0", app.main.R.layout.dialog_pay);
      idsByLayout.put("layout/dialog_safe_cancel_0", app.main.R.layout.dialog_safe_cancel);
      idsByLayout.put("layout/dialog_share_0", app.main.R.layout.dialog_share);
      idsByLayout.put("layout/dialog_sign_in_0", app.main.R.layout.dialog_sign_in);
      // These two tags differ only in the extra "_0"; because HashMap compares whole strings, each
      // one maps to its own layout id and neither overwrites the other.
      idsByLayout.put("layout/dialog_task_completed_0", app.main.R.layout.dialog_task_completed);
      idsByLayout.put("layout/dialog_task_completed_0_0", app.main.R.layout.dialog_task_completed_0);
      idsByLayout.put("layout/dialog_teenager_0", app.main.R.layout.dialog_teenager);
      idsByLayout.put("layout/dialog_tips_0", app.main.R.layout.dialog_tips);
      idsByLayout.put("layout/fragment_home_0", app.main.R.layout.fragment_home);
      idsByLayout.put("layout/fragment_home_category_0", app.main.R.layout.fragment_home_category);
      idsByLayout.put("layout/fragment_home_free_0", app.main.R.layout.fragment_home_free);
      idsByLayout.put("layout/fragment_home_hot_0", app.main.R.layout.fragment_home_hot);
      idsByLayout.put("layout/fragment_home_recommend_0", app.main.R.layout.fragment_home_recommend);
      idsByLayout.put("layout/fragment_my_0", app.main.R.layout.fragment_my);
      idsByLayout.put("layout/fragment_shelf_0", app.main.R.layout.fragment_shelf);
      idsByLayout.put("layout/fragment_shelf_collection_0", app.main.R.layout.fragment_shelf_collection);
      idsByLayout.put("layout/fragment_shelf_history_0", app.main.R.layout.fragment_shelf_history);
      idsByLayout.put("layout/fragment_welfare_0", app.main.R.layout.fragment_welfare);
      idsByLayout.put("layout/item_comic_details_catalog_0", app.main.R.layout.item_comic_details_catalog);
      idsByLayout.put("layout/item_comic_image_0", app.main.R.layout.item_comic_image);
      idsByLayout.put("layout/item_comic_list_1_0", app.main.R.layout.item_comic_list_1);
      idsByLayout.put("layout/item_comic_list_3_0", app.main.R.layout.item_comic_list_3);
      idsByLayout.put("layout/item_dialog_share_0", app.main.R.layout.item_dialog_share);
      idsByLayout.put("layout/item_home_category_tag_0", app.main.R.layout.item_home_category_tag);
      idsByLayout.put("layout/item_home_recommend_banner_0", app.main.R.layout.item_home_recommend_banner);
      idsByLayout.put("layout/item_home_recommend_bottom_0", app.main.R.layout.item_home_recommend_bottom);
      idsByLayout.put("layout/item_home_recommend_child_1a_0", app.main.R.layout.item_home_recommend_child_1a);
      idsByLayout.put("layout/item_home_recommend_child_1b_0", app.main.R.layout.item_home_recommend_child_1b);
      idsByLayout.put("layout/item_home_recommend_child_2_0", app.main.R.layout.item_home_recommend_child_2);
      idsByLayout.put("layout/item_home_recommend_child_3_0", app.main.R.layout.item_home_recommend_child_3);
      idsByLayout.put("layout/item_home_recommend_list_0", app.main.R.layout.item_home_recommend_list);
      // The card-stack and ranking tags map to ordinary layout ids; their unusual local indices
      // play no part in this direction of the lookup.
      idsByLayout.put("layout/item_home_recommend_list_card_stack_0", app.main.R.layout.item_home_recommend_list_card_stack);
      idsByLayout.put("layout/item_home_recommend_list_ranking_0", app.main.R.layout.item_home_recommend_list_ranking);
      idsByLayout.put("layout/item_home_recommend_list_ranking_child_0", app.main.R.layout.item_home_recommend_list_ranking_child);
      idsByLayout.put("layout/item_message_0", app.main.R.layout.item_message);
      idsByLayout.put("layout/item_search_comic_0", app.main.R.layout.item_search_comic);
      idsByLayout.put("layout/item_search_hot_0", app.main.R.layout.item_search_hot);
      idsByLayout.put("layout/item_shelf_collection_0", app.main.R.layout.item_shelf_collection);
      idsByLayout.put("layout/item_shelf_history_0", app.main.R.layout.item_shelf_history);
      idsByLayout.put("layout/item_task_0", app.main.R.layout.item_task);
      idsByLayout.put("layout/item_view_catalog_0", app.main.R.layout.item_view_catalog);
      idsByLayout.put("layout/item_vip_0", app.main.R.layout.item_vip);
      idsByLayout.put("layout/item_wallet_0", app.main.R.layout.item_wallet);
      idsByLayout.put("layout/layout_shanyan_0", app.main.R.layout.layout_shanyan);
      idsByLayout.put("layout/layout_shanyan_third_party_0", app.main.R.layout.layout_shanyan_third_party);
      idsByLayout.put("layout/toast_notification_0", app.main.R.layout.toast_notification);
      idsByLayout.put("layout/view_catalog_0", app.main.R.layout.view_catalog);
      // Last tag in the table; the order of puts does not matter because HashMap lookups depend
      // only on the key string.
      idsByLayout.put("layout/item_comic_title_0", app.main.R.layout.item_comic_title);
    }
  }
}
