/*
 * An AsyncTask that parses the asset file into a tree of Area nodes on a background thread, then
 * on the main thread shows three linked NumberPickers in an AlertDialog. Changing the province
 * refills cities and counties, and changing the city refills counties. The strings passed to
 * execute pick the starting province, city and county by name, falling back to the first entry. OK
 * reports the chosen names and the county's code, or the city's code when counties are hidden. A
 * read failure or an empty list calls onAddressInitFailed instead. The callback must be set before
 * execute.
 */
package com.zz.clouddoctor.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Reads the province, city and county list from the app's assets off the main thread, then lets the user
 * pick one of each, starting at the selection given to execute(province, city, county).
 */
public class AddressPickTask extends AsyncTask<String, Void, List<AddressPickTask.Area>> {
    /**
     * A JSON array of provinces, each nesting its cities, and those their counties, under
     * children.
     */
    private static final String DATA_FILE = "city.json";

    public interface Callback {
        void onAddressInitFailed();

        void onAddressPicked(String province, String city, String county, String code);
    }

    /**
     * A province, city or county: its name, its code and the areas inside it.
     */
    static class Area {
        String name;
        String code;
        List<Area> children;
    }

    private final Activity activity;
    private boolean hideProvince;
    private boolean hideCounty;
    private Callback callback;
    /**
     * Stays empty until doInBackground stores execute's arguments, and selected() treats missing
     * positions as no choice.
     */
    private String[] selection = new String[0];

    public AddressPickTask(Activity activity) {
        this.activity = activity;
    }

    public void setHideProvince(boolean hideProvince) {
        this.hideProvince = hideProvince;
    }

    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected List<Area> doInBackground(String... params) {
        // Kept for onPostExecute, which runs after this on the main thread.
        selection = params;
        try (Reader reader = new InputStreamReader(activity.getAssets().open(DATA_FILE), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, new TypeToken<List<Area>>() {
            }.getType());
        } catch (Exception e) {
            // Any read or parse failure yields null, which onPostExecute reports as a failed init.
            return null;
        }
    }

    @Override
    protected void onPostExecute(final List<Area> provinces) {
        if (provinces == null || provinces.isEmpty()) {
            callback.onAddressInitFailed();
            return;
        }
        final NumberPicker provincePicker = new NumberPicker(activity);
        final NumberPicker cityPicker = new NumberPicker(activity);
        final NumberPicker countyPicker = new NumberPicker(activity);
        // A hidden picker is still filled and its value is still read on OK, so a hidden province
        // stays at the preselected or first entry.
        provincePicker.setVisibility(hideProvince ? View.GONE : View.VISIBLE);
        countyPicker.setVisibility(hideCounty ? View.GONE : View.VISIBLE);
        provincePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Passing null selects index 0, so the city resets to the first of the new
                // province, and the counties shown belong to that city.
                fill(countyPicker, fill(cityPicker, provinces.get(newVal).children, null).children, null);
            }
        });
        cityPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // The province comes from its picker, since this listener receives only the city
                // index.
                fill(countyPicker, provinces.get(provincePicker.getValue()).children.get(newVal).children, null);
            }
        });
        // Province first, then the city within it, then the county within that city, so each level
        // is filled from the one selected above it.
        Area province = fill(provincePicker, provinces, selected(0));
        fill(countyPicker, fill(cityPicker, province.children, selected(1)).children, selected(2));

        LinearLayout layout = new LinearLayout(activity);
        // Width 0 with weight 1 gives each visible picker an equal share of the row; a GONE picker
        // takes no share.
        layout.addView(provincePicker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        layout.addView(cityPicker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        layout.addView(countyPicker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        new AlertDialog.Builder(activity)
                .setTitle("选择地区")
                .setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Area province = provinces.get(provincePicker.getValue());
                        Area city = province.children.get(cityPicker.getValue());
                        // With counties hidden the county is null, and the city's code is reported
                        // in its place.
                        Area county = hideCounty ? null : city.children.get(countyPicker.getValue());
                        callback.onAddressPicked(province.name, city.name, county == null ? null : county.name,
                                county == null ? city.code : county.code);
                    }
                })
                .show();
    }

    private String selected(int index) {
        // Example: execute with one name gives selection length 1, so selected(1) and selected(2)
        // are null, and city and county start at their first entries.
        return index < selection.length ? selection[index] : null;
    }

    /**
     * Shows the areas' names in the picker, selects the one named (or the first) and returns it.
     */
    private static Area fill(NumberPicker picker, List<Area> areas, String name) {
        String[] names = new String[areas.size()];
        int value = 0;
        for (int i = 0; i < names.length; i++) {
            names[i] = areas.get(i).name;
            // If a name repeats, the last match wins, and no match leaves index 0.
            if (names[i].equals(name)) {
                value = i;
            }
        }
        // Clearing the old names first keeps the range change from indexing past a shorter
        // previous array.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        picker.setValue(value);
        return areas.get(value);
    }
}
