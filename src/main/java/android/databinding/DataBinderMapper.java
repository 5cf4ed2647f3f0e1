/*
 * Maps Android layout resources to their binding classes in three ways: a layout id to a binding
 * object, a view tag string to a layout id, and a numeric variable id to its name. getLayoutId
 * turns a tag such as "layout/activity_login_0" into R.layout.activity_login. getDataBinder takes
 * that kind of layout id, together with a view and a DataBindingComponent, and calls the matching
 * binding class's static bind. convertBrIdToString reads the InnerBrLookup table, whose order
 * matches the constants in BR. Nothing here changes after class load, so each method answers from
 * its own switch or array alone.
 */
package android.databinding;

import android.view.View;

import com.norbelix.hsite.R;
import com.norbelix.hsite.databinding.ActivityAddSignUpInfoBinding;
import com.norbelix.hsite.databinding.ActivityChangeMobileBinding;
import com.norbelix.hsite.databinding.ActivityChangePasswordBinding;
import com.norbelix.hsite.databinding.ActivityChooseClassTypeBinding;
import com.norbelix.hsite.databinding.ActivityExamInformationBinding;
import com.norbelix.hsite.databinding.ActivityFeedbackBinding;
import com.norbelix.hsite.databinding.ActivityGetBackPasswordStep1Binding;
import com.norbelix.hsite.databinding.ActivityGetBackPasswordStep2Binding;
import com.norbelix.hsite.databinding.ActivityLoginBinding;
import com.norbelix.hsite.databinding.ActivityMainBinding;
import com.norbelix.hsite.databinding.ActivityOrderDetailBinding;
import com.norbelix.hsite.databinding.ActivityPayBinding;
import com.norbelix.hsite.databinding.ActivityPayCompleteBinding;
import com.norbelix.hsite.databinding.ActivityRegisterBinding;
import com.norbelix.hsite.databinding.ActivityServiceItemDetailBinding;
import com.norbelix.hsite.databinding.ActivitySignUpBinding;
import com.norbelix.hsite.databinding.ActivityUserCenterBinding;
import com.norbelix.hsite.databinding.ActivityUserInformationBinding;
import com.norbelix.hsite.databinding.ActivityWebViewBinding;
import com.norbelix.hsite.databinding.ContentClassTypeItemBinding;
import com.norbelix.hsite.databinding.ContentDrawerHeadBinding;
import com.norbelix.hsite.databinding.ContentExamInfoItemBinding;
import com.norbelix.hsite.databinding.ContentExamInfoParentItemBinding;
import com.norbelix.hsite.databinding.ContentMainMenuItemBinding;
import com.norbelix.hsite.databinding.ContentSignUpInfoItemBinding;
import com.norbelix.hsite.databinding.ContentSliderMenuItemBinding;

class DataBinderMapper {
  final static int TARGET_MIN_SDK = 15;

  public DataBinderMapper() {
  }

  /**
   * Each case hands the view and component to the static bind of the binding class for that
   * layout, so a layout missing from this switch gets no binding. When a layout is added, its case
   * must be added here and its tag must be added to getLayoutId as well.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    switch(layoutId) {
                case R.layout.activity_add_sign_up_info:
                    return ActivityAddSignUpInfoBinding.bind(view, bindingComponent);
                case R.layout.activity_change_mobile:
                    return ActivityChangeMobileBinding.bind(view, bindingComponent);
                case R.layout.activity_change_password:
                    return ActivityChangePasswordBinding.bind(view, bindingComponent);
                case R.layout.activity_choose_class_type:
                    return ActivityChooseClassTypeBinding.bind(view, bindingComponent);
                case R.layout.activity_exam_information:
                    return ActivityExamInformationBinding.bind(view, bindingComponent);
                case R.layout.activity_feedback:
                    return ActivityFeedbackBinding.bind(view, bindingComponent);
                case R.layout.activity_get_back_password_step1:
                    return ActivityGetBackPasswordStep1Binding.bind(view, bindingComponent);
                case R.layout.activity_get_back_password_step2:
                    return ActivityGetBackPasswordStep2Binding.bind(view, bindingComponent);
                case R.layout.activity_login:
                    return ActivityLoginBinding.bind(view, bindingComponent);
                case R.layout.activity_main:
                    return ActivityMainBinding.bind(view, bindingComponent);
                case R.layout.activity_order_detail:
                    return ActivityOrderDetailBinding.bind(view, bindingComponent);
                case R.layout.activity_pay:
                    return ActivityPayBinding.bind(view, bindingComponent);
                case R.layout.activity_pay_complete:
                    return ActivityPayCompleteBinding.bind(view, bindingComponent);
                case R.layout.activity_register:
                    return ActivityRegisterBinding.bind(view, bindingComponent);
                case R.layout.activity_service_item_detail:
                    return ActivityServiceItemDetailBinding.bind(view, bindingComponent);
                case R.layout.activity_sign_up:
                    return ActivitySignUpBinding.bind(view, bindingComponent);
                case R.layout.activity_user_center:
                    return ActivityUserCenterBinding.bind(view, bindingComponent);
                case R.layout.activity_user_information:
                    return ActivityUserInformationBinding.bind(view, bindingComponent);
                case R.layout.activity_web_view:
                    return ActivityWebViewBinding.bind(view, bindingComponent);
                case R.layout.content_class_type_item:
                    return ContentClassTypeItemBinding.bind(view, bindingComponent);
                case R.layout.content_drawer_head:
                    return ContentDrawerHeadBinding.bind(view, bindingComponent);
                case R.layout.content_exam_info_item:
                    return ContentExamInfoItemBinding.bind(view, bindingComponent);
                case R.layout.content_exam_info_parent_item:
                    return ContentExamInfoParentItemBinding.bind(view, bindingComponent);
                case R.layout.content_main_menu_item:
                    return ContentMainMenuItemBinding.bind(view, bindingComponent);
                case R.layout.content_sign_up_info_item:
                    return ContentSignUpInfoItemBinding.bind(view, bindingComponent);
                case R.layout.content_slider_menu_item:
                    return ContentSliderMenuItemBinding.bind(view, bindingComponent);
      }
    // Reached for any layout id not listed, including the 0 that getLayoutId returns for an
    // unknown tag, so callers get null rather than an exception.
    return null;
  }

  /**
   * The overload for several root views returns null for every layout id, so none of these layouts
   * binds through it.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }

  /**
   * Resolves a root view tag to a layout id by switching on the tag's hash and then confirming
   * with equals, since two different strings can share a hash code. The tag is the layout name
   * with a "layout/" prefix and a "_0" suffix. For example, "layout/activity_pay_0" lands in its
   * hash case, passes equals and returns R.layout.activity_pay.
   */
  int getLayoutId(String tag) {
    // A null tag gives 0, the not-found value here; Android resource ids are never 0, so
    // getDataBinder also falls to its null return for it.
    if (tag == null) {
      return 0;
    }
    // Each case constant below is the hashCode of the string compared inside that case, so
    // renaming a tag means changing both the constant and the string.
    final int code = tag.hashCode();
    switch(code) {
      case -2052071512: {
        if(tag.equals("layout/content_sign_up_info_item_0")) {
                    return R.layout.content_sign_up_info_item;
                }
                // When equals fails, break leaves the switch and the method returns 0 without
                // trying any other case.
                break;
      }
      case -1982472687: {
        if(tag.equals("layout/content_slider_menu_item_0")) {
                    return R.layout.content_slider_menu_item;
                }
                break;
      }
      case -1851018589: {
        if(tag.equals("layout/activity_sign_up_0")) {
                    return R.layout.activity_sign_up;
                }
                break;
      }
      case -1697258416: {
        if(tag.equals("layout/activity_change_password_0")) {
                    return R.layout.activity_change_password;
                }
                break;
      }
      case -1681306199: {
        if(tag.equals("layout/content_main_menu_item_0")) {
                    return R.layout.content_main_menu_item;
                }
                break;
      }
      case -1646113106: {
        if(tag.equals("layout/activity_pay_0")) {
                    return R.layout.activity_pay;
                }
                break;
      }
      case -1452726833: {
        if(tag.equals("layout/activity_choose_class_type_0")) {
                    return R.layout.activity_choose_class_type;
                }
                break;
      }
      case -1319336396: {
        if(tag.equals("layout/content_drawer_head_0")) {
                    return R.layout.content_drawer_head;
                }
                break;
      }
      case -1049379798: {
        if(tag.equals("layout/activity_add_sign_up_info_0")) {
                    return R.layout.activity_add_sign_up_info;
                }
                break;
      }
      case -935274055: {
        if(tag.equals("layout/activity_service_item_detail_0")) {
                    return R.layout.activity_service_item_detail;
                }
                break;
      }
      case -703119136: {
        if(tag.equals("layout/content_exam_info_item_0")) {
                    return R.layout.content_exam_info_item;
                }
                break;
      }
      case -661853833: {
        if(tag.equals("layout/content_class_type_item_0")) {
                    return R.layout.content_class_type_item;
                }
                break;
      }
      case -237232145: {
        if(tag.equals("layout/activity_login_0")) {
                    return R.layout.activity_login;
                }
                break;
      }
      case -191141873: {
        if(tag.equals("layout/activity_user_center_0")) {
                    return R.layout.activity_user_center;
                }
                break;
      }
      case -54479465: {
        if(tag.equals("layout/activity_change_mobile_0")) {
                    return R.layout.activity_change_mobile;
                }
                break;
      }
      // The step1 and step2 tags differ only in the digit two places before the end, so their
      // hashes differ by 1 times 31 squared: -9771145 minus -9772106 is 961.
      case -9772106: {
        if(tag.equals("layout/activity_get_back_password_step1_0")) {
                    return R.layout.activity_get_back_password_step1;
                }
                break;
      }
      case -9771145: {
        if(tag.equals("layout/activity_get_back_password_step2_0")) {
                    return R.layout.activity_get_back_password_step2;
                }
                break;
      }
      case 238844609: {
        if(tag.equals("layout/activity_feedback_0")) {
                    return R.layout.activity_feedback;
                }
                break;
      }
      case 423753077: {
        if(tag.equals("layout/activity_main_0")) {
                    return R.layout.activity_main;
                }
                break;
      }
      case 427817524: {
        if(tag.equals("layout/activity_user_information_0")) {
                    return R.layout.activity_user_information;
                }
                break;
      }
      case 472032136: {
        if(tag.equals("layout/activity_exam_information_0")) {
                    return R.layout.activity_exam_information;
                }
                break;
      }
      case 637594845: {
        if(tag.equals("layout/content_exam_info_parent_item_0")) {
                    return R.layout.content_exam_info_parent_item;
                }
                break;
      }
      case 697109804: {
        if(tag.equals("layout/activity_web_view_0")) {
                    return R.layout.activity_web_view;
                }
                break;
      }
      case 1509509342: {
        if(tag.equals("layout/activity_order_detail_0")) {
                    return R.layout.activity_order_detail;
                }
                break;
      }
      case 1555624428: {
        if(tag.equals("layout/activity_pay_complete_0")) {
                    return R.layout.activity_pay_complete;
                }
                break;
      }
      case 2013163103: {
        if(tag.equals("layout/activity_register_0")) {
                    return R.layout.activity_register;
                }
                break;
      }
    }
    // Reached for tags whose hash matches no case, or whose hash matches but whose text fails the
    // equals check.
    return 0;
  }

  /**
   * Returns the name of a BR variable id by indexing InnerBrLookup.sKeys. The bounds check turns
   * negative ids and ids past the table into null instead of an ArrayIndexOutOfBoundsException.
   * With the four entries, 3 gives "signUpInfo" and 4 gives null.
   */
  String convertBrIdToString(int localId) {
    if (localId < 0 || localId >= InnerBrLookup.sKeys.length) {
      return null;
    }
    String tmpVal = InnerBrLookup.sKeys[localId];
    return tmpVal;
  }

  /**
   * Holds the variable names in BR id order, so entry i must be the name whose BR constant is i,
   * and a new variable must be inserted at the same position. As a nested class, its array is
   * built only when convertBrIdToString first touches it.
   */
  private static class InnerBrLookup {
    static String[] sKeys = new String[]{
      "_all"
            ,"clickEvent"
            ,"clickHandler"
            ,"signUpInfo"
    };
  }
}
