/*
 * Full-screen host for the tabbed document view. startActivity passes a string extra under
 * "security", and initBaseView keeps the screen on while the window is visible, hands that extra
 * to the view's setup with no parent fragment, adjusts the banner and shows the back button.
 */
package com.raldator.educationofficialdoc.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.raldator.zh.bafenyilib.base.BFYBaseActivity;

import app.quotes.QuoteBanner;

public class EducationOfficialDocActivity extends BFYBaseActivity {

    public EducationOfficialDocView docView;

    public static void startActivity(Context context,String security) {
        Intent intent = new Intent(context, EducationOfficialDocActivity.class);
        intent.putExtra("security",security);
        context.startActivity(intent);
    }

    @Override
    public int getBaseLayout() {
        return R.layout.activity_education_official_doc;
    }

    @Override
    public void onPrepareCreate() {

    }

    @Override
    public void initBaseView(Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        docView = findViewById(R.id.educationOfficialDocView);
        // Passing null as the parent fragment makes the view build its pager on this activity's
        // support FragmentManager.
        docView.setup(this,null,getIntent().getStringExtra("security"));
        QuoteBanner.adjustBannerHeight(EducationOfficialDocActivity.this,findViewById(R.id.iv_screen));
        docView.initBackButton();
    }

    @Override
    public void initAnylayerShow() {

    }

}
