/*
 * Binds survey search rows into list_item views and opens SearchServeyDetailActivity when a row is
 * tapped. The tapped row object travels as the "searchList" extra, which the detail screen reads
 * back with getSerializableExtra.
 */
package com.info.healthsurveymp.FastSurvey;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.info.healthsurveymp.Dto.SerchSurveyResultDto;
import com.info.healthsurveymp.R;

import java.util.List;

public class SearchSurveyAdapter extends RecyclerView.Adapter<SearchSurveyAdapter.ViewHolder> {

    private Context context;


    Activity activity;
    /**
     * Stored as given, not copied, so the rows shown are the caller's list; SearchSurveyActivity
     * passes a new list on each filter.
     */
    List<SerchSurveyResultDto.DTList> searchList;


    public SearchSurveyAdapter(Context context, List<SerchSurveyResultDto.DTList> resultDtoArrayList) {
        super();
        this.context = context;
        this.searchList = resultDtoArrayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the view itself; passing parent
        // still gives the row its layout params.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item, parent, false);

        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder,  final int position) {

             // Each row shows the family head name, mobile number, member count and address of the
             // item at position.
             holder.txt_name.setText(searchList.get(position).getFamilyHeadName());
             holder.txt_mobile_no.setText(searchList.get(position).getMobileNo());
              holder.txt_sadya_no.setText(searchList.get(position).getNoOfFamilyMember());
              holder.txt_address.setText(searchList.get(position).getAddress());

              // The listener captures the position at bind time. context is the
              // SearchSurveyActivity that created this adapter, so startActivity works without a
              // NEW_TASK flag.
              holder.parent_layouts.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View view) {
                      Intent intent = new Intent(context, SearchServeyDetailActivity.class);
                      // The row goes as a Serializable extra under "searchList", the key that
                      // SearchServeyDetailActivity reads.
                      intent.putExtra("searchList",searchList.get(position));

                      Log.e("searchList", "" + searchList);
                      context.startActivity(intent);
                  }
              });


    }


    @Override
    public int getItemCount() {
        // The row count follows the current size of the held list.
        return searchList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder{

            TextView  txt_name,txt_mobile_no,txt_sadya_no,txt_address;
            LinearLayout parent_layouts;



        /**
         * Each holder looks up its row views once, so binding does not repeat findViewById.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            txt_name =  itemView.findViewById(R.id.txt_name);
            txt_mobile_no =  itemView.findViewById(R.id.txt_mobile_no);
            txt_sadya_no =  itemView.findViewById(R.id.txt_sadya_no);
            txt_address =  itemView.findViewById(R.id.txt_address);

            parent_layouts  = itemView.findViewById(R.id.parent_layouts);


        }
    }
}
