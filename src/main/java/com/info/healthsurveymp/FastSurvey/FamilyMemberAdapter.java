/*
 * Binds a list of family members to RecyclerView rows, each showing name, mobile number, and
 * gender with age. A tap opens SearchSurveyMemberDetailsActivity with the tapped member. The list
 * is kept as passed and read afresh on every bind and count, so it must not be null.
 */
package com.info.healthsurveymp.FastSurvey;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.info.healthsurveymp.Dto.FamilyMenberListDto;
import com.info.healthsurveymp.R;

import java.util.List;

/**
 * The members of a searched family. A tap opens the member's details and temperature history.
 */
public class FamilyMemberAdapter extends RecyclerView.Adapter<FamilyMemberAdapter.ViewHolder> {
    private Context context;
    List<FamilyMenberListDto.DTList> memberList;

    public FamilyMemberAdapter(Context context, List<FamilyMenberListDto.DTList> memberList) {
        this.context = context;
        this.memberList = memberList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.family_member_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.txt_member_name.setText(memberList.get(position).getMemberName());
        // Appending an empty string turns the number into text whatever its type, so the
        // CharSequence overload of setText is used.
        holder.txt_mobileno.setText(memberList.get(position).getMobileNo() + "");
        // Gender and age share one view, joined by a single space.
        holder.txt_age.setText(memberList.get(position).getGender() + " " + memberList.get(position).getAge());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, SearchSurveyMemberDetailsActivity.class);
                // The whole member goes to the next screen under the key "data", which that screen
                // must read by the same key.
                intent.putExtra("data", memberList.get(position));
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return memberList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txt_member_name, txt_mobileno, txt_age;

        public ViewHolder(View v) {
            super(v);
            txt_member_name = v.findViewById(R.id.txt_member_name);
            txt_mobileno = v.findViewById(R.id.txt_mobileno);
            txt_age = v.findViewById(R.id.txt_age);
        }
    }
}
