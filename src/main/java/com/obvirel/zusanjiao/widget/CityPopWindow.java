/*
 * Shows a three-column picker: the left list chooses between distance filters and a community
 * path, the middle list shows distance options or the counties from areaBeans, and the right list
 * shows the communities of the clicked county. onePosition, twoPosition and threePosotion tie the
 * columns together, since each listener reads the index set by the column to its left. A distance
 * pick or a community pick is reported through onSelectedListener as an ItemBean. A non-empty
 * selectedId preselects the matching community when the window is built.
 */
package com.obvirel.zusanjiao.widget;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obvirel.zusanjiao.R;
import com.obvirel.zusanjiao.adapter.CommunitySelectedAdapter;
import com.obvirel.zusanjiao.adapter.LinkSelectedAdapter;
import com.obvirel.zusanjiao.mode.AreaBean;
import com.obvirel.zusanjiao.mode.CommunitySearchDtoListBean;
import com.obvirel.zusanjiao.mode.ItemBean;

import java.util.ArrayList;
import java.util.List;

public class CityPopWindow extends CustomPopWindow {

    private List<AreaBean> areaBeans = new ArrayList<>();

    private RecyclerView rvOne, rvTwo, rvThree;
    private LinkSelectedAdapter oneItemAdapter;//左侧列表
    private LinkSelectedAdapter twoItemAdapter;//中间列表
    private CommunitySelectedAdapter threeItemAdapter;//右侧列表

    private List<ItemBean> oneItems, twoDistanceItems, twoCityItems;//左侧、中间 列表数据
    private int onePosition, twoPosition, threePosotion;//点击索引

    private onSelectedListener selectedListener;//接收点击监听
    private String selectedId;

    public CityPopWindow(Context context, List<AreaBean> areaBeans, String selectedId) {
        super(context);
        this.areaBeans = areaBeans;
        this.selectedId = selectedId;

        initData();
    }

    //定义一个回调接口来实现外部对数据的处理
    public interface onSelectedListener {
        void onSelected(ItemBean itemBean);
    }


    public void setSelectedListener(onSelectedListener selectedListener){
        this.selectedListener = selectedListener;
    }


    @Override
    public int setContentViewLayoutId() {
        return R.layout.pop_city_list;
    }

    @Override
    protected void findView() {
        rvOne = findViewById(R.id.rvCityTitle);
        rvTwo = findViewById(R.id.rvCityContent);
        rvThree = findViewById(R.id.rvCommunityContent);
    }



    @Override
    public void initView() {
        // Multiplies before the integer divide, so a 2000-pixel screen gives 1400.
        setMaxHeight(ScreenUtils.getAppScreenHeight()*7/10);
        initRecyclerView();
    }

    private void initData(){
        oneItems = new ArrayList<>();
        oneItems.add(new ItemBean(0,"附近",false,true));
        oneItems.add(new ItemBean(1,"社区",false,true));

        twoDistanceItems = new ArrayList<>();
        twoDistanceItems.add(new ItemBean(0,"不限",false,"distance"));
        twoDistanceItems.add(new ItemBean(1,"1000m以内","distance"));
        twoDistanceItems.add(new ItemBean(2,"3000m以内","distance"));
        twoDistanceItems.add(new ItemBean(3,"5000m以内","distance"));

        twoCityItems = new ArrayList<>();
        // One middle item per county in areaBeans order; a middle position indexes both lists, so
        // the order must match.
        for(AreaBean areaBean : areaBeans){
            ItemBean itemBean = new ItemBean(areaBean.getCountyId(),areaBean.getCounty(),false,"city",true);
            twoCityItems.add(itemBean);
        }

        // Finds the first community whose id, as a string, equals selectedId, then marks the
        // second left item, its county and the community bean itself. isall stops the outer loop
        // after that match. If nothing matches, no item is marked.
        if(!StringUtils.isEmpty(selectedId)){
            for(int i=0; i<areaBeans.size(); i++){
                boolean isall = false;
                AreaBean areaBean = areaBeans.get(i);
                List<CommunitySearchDtoListBean> communitySearchDtoLists = areaBean.getCommunitySearchDtoList();
                for(int j=0; j<communitySearchDtoLists.size(); j++){
                    CommunitySearchDtoListBean communitySearchDtoList = communitySearchDtoLists.get(j);
                    if(selectedId.equals(String.valueOf(communitySearchDtoList.getCommunityId()))){
                        onePosition = 1;
                        twoPosition = i;
                        threePosotion = j;
                        isall = true;
                        oneItems.get(1).setSelected(true);
                        twoCityItems.get(twoPosition).setSelected(true);
                        communitySearchDtoList.setSelected(true);
                        break;
                    }
                }
                if(isall){
                    break;
                }
            }
        }else{
            // With no selection, the first left item and the first distance option start selected.
            oneItems.get(0).setSelected(true);
            twoDistanceItems.get(0).setSelected(true);
        }

        // Only the left list gets data here, so oneItemAdapter must already exist from
        // initRecyclerView; the other lists fill on clicks.
        oneItemAdapter.setList(oneItems);
    }

    /**
     * 初始化适配器
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvOne.setLayoutManager(layoutManager);
        oneItemAdapter = new LinkSelectedAdapter(R.layout.item_pop_city_title, new LinkSelectedAdapter.onSelectedListener() {
            @Override
            public void onSelected(int position) {
                // Switching the left item hides the community column, since its contents belong to
                // the county clicked before.
                rvThree.setVisibility(View.GONE);
                onePosition = position;
                // Id 0 shows distance options and id 1 shows counties; any other id leaves the
                // middle list unchanged.
                int id = oneItems.get(position).getId();
                if(id == 0){
                    twoItemAdapter.setList(twoDistanceItems);
                }else if(id == 1){
                    twoItemAdapter.setList(twoCityItems);
                }
            }
        });
        oneItemAdapter.initListener();
        rvOne.setAdapter(oneItemAdapter);

        LinearLayoutManager layoutManagerTwo = new LinearLayoutManager(getContext());
        rvTwo.setLayoutManager(layoutManagerTwo);
        twoItemAdapter = new LinkSelectedAdapter(R.layout.item_pop_city_content, new LinkSelectedAdapter.onSelectedListener() {
            @Override
            public void onSelected(int position) {
                twoPosition = position;
                // A distance option is reported at once; a county instead opens its communities in
                // the right column, using the same position as an index into areaBeans.
                if(onePosition == 0){
                    if(selectedListener!=null){
                        selectedListener.onSelected(twoDistanceItems.get(position));
                    }
                }else if(onePosition == 1){
                    rvThree.setVisibility(View.VISIBLE);
                    threeItemAdapter.setList(areaBeans.get(position).getCommunitySearchDtoList());
                }
            }
        });
        twoItemAdapter.initListener();
        rvTwo.setAdapter(twoItemAdapter);

        LinearLayoutManager layoutManagerThree = new LinearLayoutManager(getContext());
        rvThree.setLayoutManager(layoutManagerThree);
        threeItemAdapter = new CommunitySelectedAdapter(R.layout.item_pop_city_content, new CommunitySelectedAdapter.onSelectedListener() {
            @Override
            public void onSelected(int position) {
                threePosotion = position;
                if(selectedListener!=null){
                    // Looks up the community through twoPosition, the county last clicked in the
                    // middle list, so it matches what the right column shows.
                    CommunitySearchDtoListBean communitySearchDtoListBean = areaBeans.get(twoPosition).getCommunitySearchDtoList().get(position);
                    ItemBean itemBean = new ItemBean(communitySearchDtoListBean.getCommunityId(),communitySearchDtoListBean.getCommunityName(),true,"community",false);
                    selectedListener.onSelected(itemBean);
                }
            }
        });
        threeItemAdapter.initListener();
        rvThree.setAdapter(threeItemAdapter);
    }

    @Override
    public void toShow(View view) {
        super.toShow(view);
    }
}
