/*
 * Shows one community recruitment posting. The posting id arrives as the "recruitmentId" intent
 * extra and is sent with an authorized GET request. A successful, non-null response is handed to
 * setDate, which fills the banner, the image list, the text fields and the company logo, and
 * stores the contact phone. The consultation button later dials that stored phone. All UI fields
 * are filled by ButterKnife in onCreate, and no other code in this class assigns them.
 */
package com.obvirel.zusanjiao.activity;

import com.obvirel.zusanjiao.config.UrlConfig;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bigkoo.convenientbanner.listener.OnPageChangeListener;
import com.blankj.utilcode.util.PhoneUtils;
import com.bumptech.glide.Glide;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.obvirel.zusanjiao.R;
import com.obvirel.zusanjiao.adapter.ImageAdapter;
import com.obvirel.zusanjiao.base.BaseActivity;
import com.obvirel.zusanjiao.fragment.home.BannerViewHolderCreator;
import com.obvirel.zusanjiao.http.DialogCallback;
import com.obvirel.zusanjiao.mode.CommunityRecruitmentDetail_Bean;
import com.obvirel.zusanjiao.util.ClickFastUtil;
import com.obvirel.zusanjiao.util.GlideUtil;
import com.obvirel.zusanjiao.util.SharedPreferenceTool;
import com.obvirel.zusanjiao.util.Tool;
import com.obvirel.zusanjiao.widget.RoundAngleImageViewAll;

import java.util.ArrayList;
import java.util.List;

public class Invite_Detail_Activity extends BaseActivity implements
		View.OnClickListener  {

	@BindView(R.id.iv_back)
	ImageView ivBack;
	@BindView(R.id.back_title)
	TextView backTitle;
	@BindView(R.id.tv_right)
	TextView tvRight;
	@BindView(R.id.tv_right_add)
	TextView tvRightAdd;
	@BindView(R.id.Rl_top)
	RelativeLayout RlTop;
	@BindView(R.id.convenientBanner)
	ConvenientBanner convenientBanner;
	@BindView(R.id.Tv_title)
	AppCompatTextView TvTitle;
	@BindView(R.id.Tv_salaryPackage)
	TextView TvsalaryPackage;
	@BindView(R.id.tvclearingForm)
	TextView tvclearingForm;
	@BindView(R.id.Tv_updatetime)
	AppCompatTextView TvUpdatetime;
	@BindView(R.id.Tv_brownCount)
	AppCompatTextView TvBrownCount;
	@BindView(R.id.Tv_zixunCount)
	AppCompatTextView TvZixunCount;
	@BindView(R.id.Tv_age)
	AppCompatTextView TvAge;
	@BindView(R.id.Tv_xueli)
	AppCompatTextView TvXueli;
	@BindView(R.id.Tv_worktime)
	AppCompatTextView TvWorktime;
	@BindView(R.id.Tv_workdata)
	AppCompatTextView TvWorkdata;
	@BindView(R.id.Tv_workaddress)
	AppCompatTextView TvWorkaddress;
	@BindView(R.id.img_company)
	RoundAngleImageViewAll imgCompany;
	@BindView(R.id.TvCompanyAddress)
	AppCompatTextView TvCompanyAddress;
	@BindView(R.id.Re_list)
	RecyclerView ReList;
	@BindView(R.id.sc)
	NestedScrollView sc;
	@BindView(R.id.tvclearingFormTitle)
	TextView tvclearingFormTitle;
	@BindView(R.id.tvclearingFormView)
	View tvclearingFormView;
	@BindView(R.id.tvjobDescription)
	AppCompatTextView tvjobDescription;
	@BindView(R.id.TvCompanyName)
	AppCompatTextView TvCompanyName;
	@BindView(R.id.tvContacts)
	AppCompatTextView tvContacts;
	@BindView(R.id.Ll_Contacts)
	LinearLayout LlContacts;
	@BindView(R.id.tvConsultationRegistration)
	AppCompatTextView tvConsultationRegistration;
	@BindView(R.id.Ll_ConsultationRegistration)
	LinearLayout LlConsultationRegistration;
	@BindView(R.id.tvCurrentPage)
	TextView tvCurrentPage;
	@BindView(R.id.tvTotalPage)
	TextView tvTotalPage;
	@BindView(R.id.layoutIndicator)
	LinearLayout layoutIndicator;

	public static final String TAG="123232";

	/**
	 * Filled from the intent extra in setContentView and sent as the "recruitmentId" query
	 * parameter.
	 */
	public String recruitmentId="";
	/**
	 * Stays at its initial empty value until setDate copies the bean's phone into it, so a tap
	 * before the response arrives shows the no-contact toast.
	 */
	public String phoneStr="";


	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_invite_detail);
		// getStringExtra returns null when the caller put no "recruitmentId" extra, and that null
		// is passed straight to the request.
		recruitmentId=getIntent().getStringExtra("recruitmentId");
		// The request starts as soon as the layout is set, so the response may come back while the
		// remaining setup is still running.
		getCommunityRecruitmentDetail(recruitmentId);



	}

	@Override
	protected void initView() {
		setStatusBar();
		// The page indicator stays hidden unless initBanner runs, which happens only when the
		// posting has background images.
		layoutIndicator.setVisibility(View.GONE);
		// Both listeners route to the single onClick below, which tells the two apart by view id.
		ivBack.setOnClickListener(this::onClick);
		backTitle.setText("社区招聘");
		LlConsultationRegistration.setOnClickListener(this::onClick);

	}

	@Override
	protected void initListener() {

	}

	@Override
	public void onClick(View view) {
		// When ClickFastUtil.isFastClick() reports true the tap is dropped before the switch, so
		// neither finishing nor dialing happens.
		if (ClickFastUtil.isFastClick()) {
			return;
		}


		switch (view.getId()) {
			case R.id.iv_back:
				finishActivity();
				break;
			case R.id.Ll_ConsultationRegistration:


				// phoneStr may also be null, because setDate copies bean.getPhone() without
				// checking it.
				if(Tool.isNullString(phoneStr)){
					showToast("暂无联系方式");
				}else{
					PhoneUtils.dial(phoneStr);
					//使用这个方法则其打开的是拨号页面并不直接拨打电话
				}



                break;



		}
	}
	private void initBanner(List<String> CurdetailList) {

		// Shown here because the banner now has pages to count.
		layoutIndicator.setVisibility(View.VISIBLE);

		// Pages are counted from 1, so a list of 3 images starts the indicator at "1" with a total
		// of "3".
		tvCurrentPage.setText(String.valueOf(1));
		tvTotalPage.setText(String.valueOf(CurdetailList.size()));


		// The banner loops and advances every 3000 ms, and each image URL in the list becomes one
		// page through BannerViewHolderCreator.
		convenientBanner.setPages(new BannerViewHolderCreator(this), CurdetailList)
				.setCanLoop(true)
				.startTurning(3000)
				.setOnPageChangeListener(new OnPageChangeListener() {
					@Override
					public void onPageSelected(int i) {

						// The listener index is zero-based, so i = 1 (the second image) displays
						// "2".
						tvCurrentPage.setText(String.valueOf(i+1));

					}

					@Override
					public void onScrollStateChanged(RecyclerView recyclerView, int i) {

					}

					@Override
					public void onScrolled(RecyclerView recyclerView, int i, int i1) {

					}
				});
		convenientBanner.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(int i) {
				// 点击图片跳转到查看大图


				Intent intent = new Intent(Invite_Detail_Activity.this, ShowBigImageActivity.class);
				// The viewer gets the whole list under "photos" and the tapped page index under
				// "position".
				intent.putStringArrayListExtra( "photos",(ArrayList<String>) CurdetailList);
				intent.putExtra( "position", i);
				startActivity(intent);
			}
		});


	}
	/**
	 * Shows the corporate images as a vertical list, and each call installs a new ImageAdapter
	 * over the given list.
	 */
	public void initRecView(List<String> list) {
		LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(
				this);
				mLinearLayoutManager.setOrientation(RecyclerView.VERTICAL);
		ReList.setLayoutManager(mLinearLayoutManager);

		ImageAdapter adapter = new ImageAdapter(this, list);
		ReList.setAdapter(adapter);


	}

	/**
	 * Sends USER_TYPE "1" and an Authorization header built as token type, a space, then the
	 * access token, both read from SharedPreferenceTool. The request is tagged with this activity.
	 */
	private void getCommunityRecruitmentDetail(String recruitmentId) {
		Kalle.get(UrlConfig.COMMUNITYRERUITMENTDETAIL)
				.setHeader("USER_TYPE", "1")
				.setHeader("Authorization",SharedPreferenceTool.getToken_type() +" " + SharedPreferenceTool.getAccess_token())
				.param("recruitmentId",recruitmentId).tag(this)
				.perform(new DialogCallback<CommunityRecruitmentDetail_Bean>(this) {
					@Override
					public void onResponse(SimpleResponse<CommunityRecruitmentDetail_Bean, String> response) {
						// Only a succeeded response with a non-null body reaches setDate; on
						// failure the failure message is both shown as a toast and logged.
						if (response.isSucceed()) {

							CommunityRecruitmentDetail_Bean bean = response.succeed();

							showLog("社区招聘详情==================>>" + bean);
							if (bean!=null) {
								setDate(bean);
							}


						} else {
							showToast(response.failed());
							showLog(response.failed());
						}
					}

				});

	}


	/**
	 * Each text field gets the bean value or an empty string, so a missing field shows blank
	 * rather than any layout default.
	 */
	public void setDate(CommunityRecruitmentDetail_Bean bean){
			// Empty image lists leave the banner and the recycler untouched.
			if(!Tool.isNullList(bean.getBackgroundImages())){
				initBanner(bean.getBackgroundImages());
			}
			if (!Tool.isNullList(bean.getCorporateImgs())){
				initRecView(bean.getCorporateImgs());
			}

			if(!Tool.isNullString(bean.getTitle())){
				TvTitle.setText(bean.getTitle());
			}else {
				TvTitle.setText("");
			}
			if(!Tool.isNullString(bean.getSalaryPackage())){
				TvsalaryPackage.setText(bean.getSalaryPackage());
			}else {
				TvsalaryPackage.setText("");
			}
			// The clearing-form code picks the unit label and the settlement text. A non-empty
			// value other than "0", "1" or "2" matches no case and leaves all three views as they
			// are.
			if(!Tool.isNullString(bean.getClearingForm())){

				switch (bean.getClearingForm()){
					case "1":
						//元/月 日结
						tvclearingFormTitle.setText("元/月");
						tvclearingForm.setText("日结");
						break;
					case "0":
						//元/天 日结
						tvclearingFormTitle.setText("元/天");
						tvclearingForm.setText("日结");
						break;
					// For "2" the salary figure has no unit, so the unit label and its divider
					// view are hidden and only 面议 shows.
					case "2":
						//面议
						tvclearingFormTitle.setVisibility(View.GONE);
						tvclearingFormView.setVisibility(View.GONE);
						tvclearingForm.setText("面议");
						break;
				}
			}else {
				// With no clearing form, all three related views are hidden, including the
				// settlement text itself.
				tvclearingFormTitle.setVisibility(View.GONE);
				tvclearingFormView.setVisibility(View.GONE);
				tvclearingForm.setVisibility(View.GONE);
			}


			if(!Tool.isNullString(bean.getCreateTimeFormat())){
				TvUpdatetime.setText("更新："+bean.getCreateTimeFormat());
			}else {
				TvUpdatetime.setText("");
			}

			// The check is made on the concatenated text rather than the raw number, so a
			// browseNum of 12 shows "浏览：12人".
			if(!Tool.isNullString(bean.getBrowseNum()+"")){
				TvBrownCount.setText("浏览："+bean.getBrowseNum()+"人");
			}else {
				TvBrownCount.setText("");
			}

			if(!Tool.isNullString(bean.getAgeRange())){
				// The unit is appended to whatever the server sends; for example, "20" becomes
				// "20岁".
				TvAge.setText(bean.getAgeRange()+"岁");
			}else {
				TvAge.setText("");
			}

			if(!Tool.isNullString(bean.getDegree())){
				TvXueli.setText( bean.getDegree());
			}else {
				TvXueli.setText("");
			}


			if(!Tool.isNullString(bean.getWorkHours())){
				TvWorktime.setText( bean.getWorkHours());
			}else {
				TvWorktime.setText("");
			}


			if(!Tool.isNullString(bean.getJobDescription())){
				tvjobDescription.setText( bean.getJobDescription());
			}else {
				tvjobDescription.setText("");
			}
			if(!Tool.isNullString(bean.getCorporateName())){
				TvCompanyName.setText( bean.getCorporateName());
			}else {
				TvCompanyName.setText("");
			}
			if(!Tool.isNullString(bean.getAddress())){
				TvCompanyAddress.setText( bean.getAddress());
			}else {
				TvCompanyAddress.setText("");
			}
			if(!Tool.isNullString(bean.getContacts())){
				tvContacts.setText( bean.getContacts());
			}else {
				tvContacts.setText("");
			}
			// Stored without a check. onClick decides between dialing and the no-contact toast.
			phoneStr=bean.getPhone();
			// The logo falls back to near_default both while loading and when loading fails.
			Glide.with(this)
					.load(bean.getCorporateLogo())
					.apply(GlideUtil.OPTIONS)
					.placeholder(R.drawable.near_default)
					.error(R.drawable.near_default)
					.into(imgCompany);






	}



	public void getPhone(String phone) {
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
			//先判断有没有权限 ，没有就在这里进行权限的申请
			if (ActivityCompat.shouldShowRequestPermissionRationale(this,
					Manifest.permission.CALL_PHONE)) {
				//如果没有授予该权限，就去提示用户请求

				Toast.makeText(this, "请授权！", Toast.LENGTH_LONG).show();
				//这句话的作用就是跳转到设置页面方便用户设置权限
				Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
				Uri uri = Uri.fromParts("package", getPackageName(), null);
				intent.setData(uri);
				startActivity(intent);
			} else {
				//开始请求权限
				ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1001);
			}
		}else {
			//拥有权限，直接执行操作
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_CALL );
			Uri data = Uri.parse("tel:" + phone);
			intent.setData(data);
			//注意添加权限
			startActivity(intent);
		}
	}

	@Override
	protected void onCreate ( Bundle savedInstanceState){
		// ButterKnife.bind comes after super.onCreate, so the bound fields are non-null only from
		// this point on.
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
	}


	/**
	 * The status bar colour is color_top on Lollipop and later. On KitKat only the
	 * translucent-status flag is added to the window attributes.
	 */
	protected void setStatusBar() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			View decorView = getWindow().getDecorView();
			int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
					| View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
			decorView.setSystemUiVisibility(option);
			getWindow().setStatusBarColor(getResources().getColor(R.color.color_top));
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			WindowManager.LayoutParams winParams = getWindow().getAttributes();
			int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
			winParams.flags |= bits;//添加透明状态栏标志位
		}
		// setSystemUiVisibility replaces the flags rather than adding to them, so on M and later
		// the final flags are LAYOUT_FULLSCREEN and LIGHT_STATUS_BAR, and the earlier
		// LAYOUT_STABLE is dropped.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		}
	}
}
