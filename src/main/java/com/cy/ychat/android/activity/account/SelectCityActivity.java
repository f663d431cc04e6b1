/*
 * Lists the entries of the cities string array. A tap splits the picked entry into province and
 * city and sends both in one MODIFY_USER_INFO request through the inherited submit.
 */
package com.cy.ychat.android.activity.account;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.cy.ychat.android.R;
import com.cy.ychat.android.activity.BaseActivity;
import com.cy.ychat.android.common.Consts;
import com.cy.ychat.android.pojo.RequestUserInfo;

/**
 * Picks my region from the "cities" list ("省 市") and saves it as province and city.
 */
public class SelectCityActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_city);
        initTitleBar("选择地区");
        // Final so the click listener reads the same array the adapter shows, which keeps list
        // position and array index aligned.
        final String[] cities = getResources().getStringArray(R.array.cities);
        ListView lvCity = findViewById(R.id.lv_city);
        lvCity.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, cities));
        lvCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Splits on a single space, so "广东 深圳" gives province "广东" and city "深圳"; anything
                // after a second space is not sent.
                String[] parts = cities[position].split(" ");
                save(parts[0], parts[1]);
            }
        });
    }

    private void save(String province, String city) {
        RequestUserInfo req = new RequestUserInfo(this);
        req.setProvince(province);
        req.setCity(city);
        submit(Consts.MODIFY_USER_INFO_PATH, req);
    }
}
