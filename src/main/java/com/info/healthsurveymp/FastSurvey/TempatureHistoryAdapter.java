/*
 * Binds each temperature reading from the activity's list to a temp_item row showing temperature
 * with a unit letter, SpO2, and the formatted date part of the created timestamp. The list is held
 * by reference, so getItemCount follows changes the activity makes to it.
 */
package com.info.healthsurveymp.FastSurvey;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.info.healthsurveymp.Commanfunction.CommonFunctions;
import com.info.healthsurveymp.Dto.TempHistory;
import com.info.healthsurveymp.R;

import java.util.List;

public class TempatureHistoryAdapter extends RecyclerView.Adapter<TempatureHistoryAdapter.ViewHolder> {

    private Context context;
    Activity activity;
    List<TempHistory.DTList> tempList;

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_name1, tv_name2, tv_name3;
        LinearLayout ll_click;

        public ViewHolder(View v) {
            super(v);

            tv_name1 = v.findViewById(R.id.tv_name1);
            tv_name2 = v.findViewById(R.id.tv_name2);
            tv_name3 = v.findViewById(R.id.tv_name3);

        }
    }

    public TempatureHistoryAdapter(Context context, List<TempHistory.DTList> tempList) {
        this.context = context;
        this.tempList = tempList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.temp_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        Log.e("adapter mai aaya", ">>>>>>>>>>>");

        String tempUnit = "";
        try {
            // The unit arrives as a full word and is shortened, so 98.6 with "Fahrenheit" shows
            // "98.6 F". Any other word leaves it blank, and a null unit throws inside the try, so
            // only the number is shown.
            if (tempList.get(position).getTemperatureUnit().equalsIgnoreCase("Celsius")) {
                tempUnit = "C";
            } else if (tempList.get(position).getTemperatureUnit().equalsIgnoreCase("Fahrenheit")) {
                tempUnit = "F";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.tv_name1.setText(tempList.get(position).getTemperature() + " "+tempUnit);
        holder.tv_name2.setText(tempList.get(position).getSPO2() + "");
        // The value must contain a "T", because index 1 is read without a length check. Only the
        // part before the "T" is formatted by CommonFunctions.getConvertDateReminder and shown;
        // the time part is never displayed.
        String date = tempList.get(position).getCreatedDate();
        String[] separated = date.split("T");
        String date1 = separated[0];
        String date2 = separated[1];
        date1 = CommonFunctions.getConvertDateReminder(date1);
        holder.tv_name3.setText(date1 + "");

    }

    @Override
    public int getItemCount() {
        return tempList.size();
    }

}
