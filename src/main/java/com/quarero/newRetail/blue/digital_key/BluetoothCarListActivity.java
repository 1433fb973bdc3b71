/*
 * Lists the user's stored cars by label and returns the VIN of the tapped car to the caller as the
 * "vin" extra. onCreate parses the stored JSON array into two parallel lists: vins for the result
 * and names for display. Both are filled in the same order, so a row position indexes both.
 */
package com.quarero.newRetail.blue.digital_key;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quarero.newRetail.R;
import com.quarero.newRetail.utils.BlueSpUtils;
import com.quarero.newRetail.utils.SPUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择车辆: the user's cars as the home screen stored them (BlueSpUtils "carList", the digital-key
 * backend's getAllVehicle list), brand and plate; the chosen car's VIN goes back as "vin".
 */
@Route(path = "/new_retail/BluetoothCarListActivity")
public class BluetoothCarListActivity extends AppCompatActivity {

    /**
     * Each car's VIN sits at the same index as its label in names. The click handler reads it by
     * row position.
     */
    private final List<String> vins = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bluetooth_car_list);
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        List<String> names = new ArrayList<>();
        try {
            // The "[]" default turns a missing entry into an empty list, and then the empty view
            // shows. The cast is needed because SPUtil.get returns Object.
            JSONArray cars = new JSONArray((String) SPUtil.get(this, BlueSpUtils.FILE_NAME, "carList", "[]"));
            for (int i = 0; i < cars.length(); i++) {
                JSONObject car = cars.getJSONObject(i);
                // optString answers "" when a car has no vin. Such a car is still listed, and
                // picking it returns "".
                vins.add(car.optString("vin"));
                // a car without a plate is listed by its brand alone
                String plate = car.optString("plateLicenseNo");
                // For example, brandName "X" with plate "A1" gives the label "X A1", and an empty
                // plate gives just "X".
                names.add(TextUtils.isEmpty(plate) ? car.optString("brandName") : car.optString("brandName") + " " + plate);
            }
        } catch (JSONException e) {
            // A parse failure keeps the rows read before it. A row is added to both lists only
            // after getJSONObject succeeds, so the lists stay aligned.
            e.printStackTrace();
        }
        ListView list = findViewById(R.id.lv_blue_car);
        list.setEmptyView(findViewById(R.id.empty_layout));
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            setResult(RESULT_OK, new Intent().putExtra("vin", vins.get(position)));
            finish();
        });
    }
}
