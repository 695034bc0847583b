/*
 * Connects each @BindView field of Invite_Detail_Activity to its view and releases those
 * references again. A constructor looks up every id under a source view and writes the typed
 * result into the matching target field. unbind later sets the same fields back to null and works
 * only once per binding object. ButterKnife.bind in the activity's onCreate is what creates this
 * binding.
 */
package com.obvirel.zusanjiao.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.obvirel.zusanjiao.R;
import com.obvirel.zusanjiao.widget.RoundAngleImageViewAll;

public class Invite_Detail_Activity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. A null here marks the binding as already cleared.
   */
  private Invite_Detail_Activity target;

  /**
   * Uses the window's decor view as the search root, so any id anywhere in the activity's content
   * can be found.
   */
  public Invite_Detail_Activity_ViewBinding(Invite_Detail_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The ids must already be in the view tree, so the layout has to be set before this runs.
   */
  public Invite_Detail_Activity_ViewBinding(Invite_Detail_Activity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has the wrong class. The
    // quoted field name is used in that error message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.backTitle = Utils.findRequiredViewAsType(source, R.id.back_title, "field 'backTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvRightAdd = Utils.findRequiredViewAsType(source, R.id.tv_right_add, "field 'tvRightAdd'", TextView.class);
    target.RlTop = Utils.findRequiredViewAsType(source, R.id.Rl_top, "field 'RlTop'", RelativeLayout.class);
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    target.TvTitle = Utils.findRequiredViewAsType(source, R.id.Tv_title, "field 'TvTitle'", AppCompatTextView.class);
    target.TvsalaryPackage = Utils.findRequiredViewAsType(source, R.id.Tv_salaryPackage, "field 'TvsalaryPackage'", TextView.class);
    target.tvclearingForm = Utils.findRequiredViewAsType(source, R.id.tvclearingForm, "field 'tvclearingForm'", TextView.class);
    target.TvUpdatetime = Utils.findRequiredViewAsType(source, R.id.Tv_updatetime, "field 'TvUpdatetime'", AppCompatTextView.class);
    target.TvBrownCount = Utils.findRequiredViewAsType(source, R.id.Tv_brownCount, "field 'TvBrownCount'", AppCompatTextView.class);
    target.TvZixunCount = Utils.findRequiredViewAsType(source, R.id.Tv_zixunCount, "field 'TvZixunCount'", AppCompatTextView.class);
    target.TvAge = Utils.findRequiredViewAsType(source, R.id.Tv_age, "field 'TvAge'", AppCompatTextView.class);
    target.TvXueli = Utils.findRequiredViewAsType(source, R.id.Tv_xueli, "field 'TvXueli'", AppCompatTextView.class);
    target.TvWorktime = Utils.findRequiredViewAsType(source, R.id.Tv_worktime, "field 'TvWorktime'", AppCompatTextView.class);
    target.TvWorkdata = Utils.findRequiredViewAsType(source, R.id.Tv_workdata, "field 'TvWorkdata'", AppCompatTextView.class);
    target.TvWorkaddress = Utils.findRequiredViewAsType(source, R.id.Tv_workaddress, "field 'TvWorkaddress'", AppCompatTextView.class);
    target.imgCompany = Utils.findRequiredViewAsType(source, R.id.img_company, "field 'imgCompany'", RoundAngleImageViewAll.class);
    target.TvCompanyAddress = Utils.findRequiredViewAsType(source, R.id.TvCompanyAddress, "field 'TvCompanyAddress'", AppCompatTextView.class);
    target.ReList = Utils.findRequiredViewAsType(source, R.id.Re_list, "field 'ReList'", RecyclerView.class);
    target.sc = Utils.findRequiredViewAsType(source, R.id.sc, "field 'sc'", NestedScrollView.class);
    target.tvclearingFormTitle = Utils.findRequiredViewAsType(source, R.id.tvclearingFormTitle, "field 'tvclearingFormTitle'", TextView.class);
    // This field is declared as a plain View, so it uses findRequiredView, which needs no cast.
    target.tvclearingFormView = Utils.findRequiredView(source, R.id.tvclearingFormView, "field 'tvclearingFormView'");
    target.tvjobDescription = Utils.findRequiredViewAsType(source, R.id.tvjobDescription, "field 'tvjobDescription'", AppCompatTextView.class);
    target.TvCompanyName = Utils.findRequiredViewAsType(source, R.id.TvCompanyName, "field 'TvCompanyName'", AppCompatTextView.class);
    target.tvContacts = Utils.findRequiredViewAsType(source, R.id.tvContacts, "field 'tvContacts'", AppCompatTextView.class);
    target.LlContacts = Utils.findRequiredViewAsType(source, R.id.Ll_Contacts, "field 'LlContacts'", LinearLayout.class);
    target.tvConsultationRegistration = Utils.findRequiredViewAsType(source, R.id.tvConsultationRegistration, "field 'tvConsultationRegistration'", AppCompatTextView.class);
    target.LlConsultationRegistration = Utils.findRequiredViewAsType(source, R.id.Ll_ConsultationRegistration, "field 'LlConsultationRegistration'", LinearLayout.class);
    target.tvCurrentPage = Utils.findRequiredViewAsType(source, R.id.tvCurrentPage, "field 'tvCurrentPage'", TextView.class);
    target.tvTotalPage = Utils.findRequiredViewAsType(source, R.id.tvTotalPage, "field 'tvTotalPage'", TextView.class);
    target.layoutIndicator = Utils.findRequiredViewAsType(source, R.id.layoutIndicator, "field 'layoutIndicator'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Invite_Detail_Activity target = this.target;
    // A second unbind call throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the activity is no longer held once this
    // returns.
    this.target = null;

    // Every field assigned in the constructor is set back to null here. A field added to the
    // constructor needs a matching line in this list.
    target.ivBack = null;
    target.backTitle = null;
    target.tvRight = null;
    target.tvRightAdd = null;
    target.RlTop = null;
    target.convenientBanner = null;
    target.TvTitle = null;
    target.TvsalaryPackage = null;
    target.tvclearingForm = null;
    target.TvUpdatetime = null;
    target.TvBrownCount = null;
    target.TvZixunCount = null;
    target.TvAge = null;
    target.TvXueli = null;
    target.TvWorktime = null;
    target.TvWorkdata = null;
    target.TvWorkaddress = null;
    target.imgCompany = null;
    target.TvCompanyAddress = null;
    target.ReList = null;
    target.sc = null;
    target.tvclearingFormTitle = null;
    target.tvclearingFormView = null;
    target.tvjobDescription = null;
    target.TvCompanyName = null;
    target.tvContacts = null;
    target.LlContacts = null;
    target.tvConsultationRegistration = null;
    target.LlConsultationRegistration = null;
    target.tvCurrentPage = null;
    target.tvTotalPage = null;
    target.layoutIndicator = null;
  }
}
