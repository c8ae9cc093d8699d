/*
 * Runs the screen for creating or editing one delivery address. It builds a three-level province,
 * city and district list from the bundled city.json asset and lets the user fill in name, mobile
 * number, region and detail text. It then sends the form to one of three presenters: create,
 * update or delete. The intent extra "edit" equal to "1" switches to edit mode and shows the
 * delete button; any other value, or none, means create. Each presenter reports back through its
 * own BaseView, and a success posts "updata" to AddressDetailActivity's LiveData before this
 * screen finishes.
 */
package com.veltatec.projects.tycb.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.veltatec.projects.tycb.R;
import com.veltatec.projects.tycb.bean.AddressBean;
import com.veltatec.projects.tycb.bean.BaseBean;
import com.veltatec.projects.tycb.bean.JsonBean;
import com.veltatec.projects.tycb.presenter.CreateNewPresenter;
import com.veltatec.projects.tycb.presenter.DelectedAddressPresenter;
import com.veltatec.projects.tycb.presenter.UpAddressPresenter;
import com.veltatec.projects.tycb.updataversion.TActivityManager;
import com.veltatec.projects.tycb.utils.GetJsonDataUtil;
import com.veltatec.projects.tycb.utils.PhoneUtil;
import com.veltatec.projects.tycb.utils.StatusBarUtil;
import com.veltatec.projects.tycb.view.BaseView;
import com.veltatec.projects.tycb.widget.T;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

/**
 * 编辑收货地址
 */
public class EditAddressActivity extends AppCompatActivity {

    @BindView(R.id.tv_is_new_or_edit)
    TextView tv_is_new_or_edit;
    @BindView(R.id.rl_dback_all)
    RelativeLayout rl_dback_all;
    @BindView(R.id.tv_is_commit_updata)
    TextView tv_is_commit_updata;
    @BindView(R.id.sh_open_off)
    ImageView sh_open_off;
    @BindView(R.id.et_user_namesds)
    EditText et_user_namesds;
    @BindView(R.id.et_user_phones)
    EditText et_user_phones;
    @BindView(R.id.tv_address_aaa)
    TextView tv_address_aaa;
    @BindView(R.id.et_details_add)
    EditText et_details_add;
    @BindView(R.id.tv_shanchju_address)
    TextView tv_shanchju_address;
    /**
     * Provinces for the picker; the three lists are parallel, so options2Items.get(i) holds the
     * city names of province i and options3Items.get(i).get(c) the districts of city c in that
     * province, and they must keep matching lengths for the picker callback to index them.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Raw "edit" intent extra; only the exact string "1" selects update, and null or any other
     * value selects create.
     */
    private String edit;
    /**
     * Default flag sent as "is_default": 1 when the switch is on, 0 otherwise; it must be changed
     * together with isSelddected.
     */
    private int is_defeatet = 0;
    public boolean isSelddected = false;
    private UpAddressPresenter upAddressPresenter;
    /**
     * Id of the address being edited, copied from the passed addressBean; it stays 0 when no bean
     * is passed and is used both as the update "id" and as the delete argument.
     */
    private int address_id;
    private DelectedAddressPresenter delectedAddressPresenter;
    private CreateNewPresenter createNewPresenter;

    /**
     * setContentView must come before ButterKnife.bind, because the binding looks the views up and
     * throws when a required one is missing; the presenters get their views attached before
     * initView so that the click listeners find them ready.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarLightMode(getWindow());
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.hideBottomUIMenu(this);
        setContentView(R.layout.activity_edit_address);
        TActivityManager.getInstance().addActivity(this);
        ButterKnife.bind(this);
        upAddressPresenter = new UpAddressPresenter(this);
        upAddressPresenter.onCreate();
        upAddressPresenter.attachView(baseView);
        createNewPresenter = new CreateNewPresenter(this);
        createNewPresenter.onCreate();
        createNewPresenter.attachView(baseViewc);
        delectedAddressPresenter = new DelectedAddressPresenter(this);
        delectedAddressPresenter.onCreate();
        delectedAddressPresenter.attachView(baseVcxciew);
        initView();
        initDaata();

    }

    /**
     * 判断添加地址之后，要从新去刷新后台数据
     */
    BaseView baseViewc = new BaseView() {
        @Override
        public void onSuccess(BaseBean bean) {
            // Only code 10000 counts as a created address: the list screen is told to reload and
            // this screen closes. Any other code shows the server message and keeps the form open
            // for correction.
            if (bean.getCode() == 10000) {
                AddressDetailActivity.liveDataAddress.postValue("updata");
                T.showShort(EditAddressActivity.this, bean.getMessage());
                finish();
            } else {
                T.showShort(EditAddressActivity.this, bean.getMessage());
            }
        }

        @Override
        public void onError(String msg) {
            T.showShort(EditAddressActivity.this, msg);
        }
    };
    /**
     * 删除地址的结果
     */
    BaseView baseVcxciew = new BaseView() {
        // Unlike the create callback, this one does not check the code: every onSuccess triggers a
        // reload and closes the screen.
        @Override
        public void onSuccess(BaseBean bean) {
            AddressDetailActivity.liveDataAddress.postValue("updata");
            T.showShort(EditAddressActivity.this, bean.getMessage());
            finish();
        }

        @Override
        public void onError(String msg) {
            T.showShort(EditAddressActivity.this, msg);
        }
    };
    /**
     * 这里是更新地址之后，要从新去拉去一下地址
     */
    BaseView baseView = new BaseView() {
        // Update results are also taken as success without a code check, so the list reloads and
        // the form closes.
        @Override
        public void onSuccess(BaseBean bean) {
            AddressDetailActivity.liveDataAddress.postValue("updata");
            T.showShort(EditAddressActivity.this, bean.getMessage());
            finish();
        }

        @Override
        public void onError(String msg) {
            T.showShort(EditAddressActivity.this, msg);
        }
    };

    @Override
    protected void onStop() {
        super.onStop();
        T.hind();
    }

    @Override
    protected void onPause() {
        super.onPause();
        T.hind();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // All three presenters are stopped here.
        upAddressPresenter.onStop();
        createNewPresenter.onStop();
        delectedAddressPresenter.onStop();
        T.hind();
    }

    /**
     * Walks the JSON array element by element and maps each object's text to a JsonBean with Gson.
     * Any exception, such as malformed JSON, null input or a non-object element (optJSONObject
     * gives null, so toString throws), is printed, and the beans parsed so far are returned, so a
     * bad file yields a partial or empty list instead of a crash.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }


    /**
     * Fills the three picker lists from the asset, then wires the back, default-switch, region,
     * submit and delete listeners.
     */
    private void initView() {
        /**
         * 添加省市 区、
         */
        String JSON = new GetJsonDataUtil().getJson(this, "city.json");//获取assets目录下的json文件数据
        ArrayList<JsonBean> jsonBean = parseData(JSON);//用Gson 转成实体
        /**
         * 添加省份数据
         */
        options1Items = jsonBean;
        // Example: a province with cities A (areas x, y) and B (no areas) adds [A, B] to
        // options2Items and [[x, y], [""]] to options3Items.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    // The empty placeholder keeps the third level non-empty, so choosing city B
                    // above yields text like "P-B-" with nothing after the last dash.
                    City_AreaList.add("");
                } else {
                    City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }
            /**
             * 添加城市数据
             */
            options2Items.add(CityList);
            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }
        rl_dback_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Flips the icon, is_defeatet and isSelddected together, starting from the state set by
        // initDaata.
        sh_open_off.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isSelddected) {
                    sh_open_off.setImageResource(R.mipmap.colose_opend_kai);
                    is_defeatet = 1;
                    isSelddected = true;
                } else {
                    is_defeatet = 0;
                    sh_open_off.setImageResource(R.mipmap.colose_opend);
                    isSelddected = false;
                }
            }
        });
        tv_address_aaa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPickerView();
            }
        });
        // Checks, in order, name, phone presence, phone format, region and detail; the first
        // failure shows its message and stops, so nothing is sent until all five pass.
        tv_is_commit_updata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String trim = et_user_namesds.getText().toString().trim();
                String trim1 = et_user_phones.getText().toString().trim();
                String trim2 = tv_address_aaa.getText().toString().trim();
                String trim3 = et_details_add.getText().toString().trim();
                if (trim.isEmpty()) {
                    T.showShort(EditAddressActivity.this, "请填写收货人姓名！");
                    return;
                } else if (trim1.isEmpty()) {
                    T.showShort(EditAddressActivity.this, "请填写收货人联系方式！");
                    return;
                } else if (!PhoneUtil.isMobileNumber(trim1)) {
                    T.showShort(EditAddressActivity.this, "请输入正确的手机号码！");
                    return;

                } else if (trim2.isEmpty()) {
                    T.showShort(EditAddressActivity.this, "请选择收货人所在区域！");
                    return;

                } else if (trim3.isEmpty()) {
                    T.showShort(EditAddressActivity.this, "请填写收货人详细地址！");
                    return;
                }
                // Only edit equal to "1" updates with address_id; a null edit or any other value
                // falls through to create.
                if (edit != null) {
                    if (edit.equals("1")) {
                        upAddress(trim, trim1, trim2, trim3);
                    } else {
                        createdAddress(trim, trim1, trim2, trim3);
                    }
                } else {
                    createdAddress(trim, trim1, trim2, trim3);
                }

            }
        });

        // Sends address_id as it stands; initDaata shows this button only in edit mode.
        tv_shanchju_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delectedAddressPresenter.getDelectedMsg(address_id);
            }
        });
    }

    /**
     * Builds the create request without an "id" key; "full_address" is the picker text and
     * "address" the free-form detail.
     */
    private void createdAddress(String trim, String trim1, String trim2, String trim3) {
        Map<String, String> addressmap = new HashMap<>();
        addressmap.put("name", trim);
        addressmap.put("mobile", trim1);
        addressmap.put("full_address", trim2);
        addressmap.put("address", trim3);
        addressmap.put("is_default", String.valueOf(is_defeatet));
        createNewPresenter.getCreateNewAddress(addressmap);
    }

    /**
     * Same keys as createdAddress plus "id", which tells the server which stored address to
     * replace.
     */
    private void upAddress(String trim, String trim1, String trim2, String trim3) {
        Map<String, String> addressmap = new HashMap<>();
        addressmap.put("name", trim);
        addressmap.put("mobile", trim1);
        addressmap.put("full_address", trim2);
        addressmap.put("address", trim3);
        addressmap.put("id", String.valueOf(address_id));
        addressmap.put("is_default", String.valueOf(is_defeatet));
        upAddressPresenter.getupDataAddressMsg(addressmap);
    }

    /**
     * Builds a new dialog picker on every tap. The callback receives one index per level and joins
     * the three names with "-"; indices (0, 1, 0) give province 0, then its city 1, then that
     * city's first district.
     */
    private void showPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getPickerViewText()
                        + "-" + options2Items.get(options1).get(option2)
                        + "-" + options3Items.get(options1).get(option2).get(options3);
                tv_address_aaa.setText(tx);
            }
        })
                .setTitleText("城市选择")
                .setTitleBgColor(0xffffffff)//标题背景颜色
                .setDividerColor(0xFF000000)//设置分割线的颜色
                .setTextColorCenter(0xFF000000)//设置选中项的颜色
                .setContentTextSize(20)
                .isDialog(true)
                .build();
        // setPicker needs the three parallel lists built in initView; empty lists leave the picker
        // with nothing to choose.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * Sets the mode from the "edit" extra, then pre-fills the form from the serialized list entry.
     * The pre-fill does not depend on the mode, so a bean passed without edit "1" fills the form
     * but still submits as a new address.
     */
    private void initDaata() {
        edit = getIntent().getStringExtra("edit");
        AddressBean.DataBean.ListBean addressBean = (AddressBean.DataBean.ListBean) getIntent().getSerializableExtra("addressBean");
        if (edit != null && edit.equals("1")) {// 这是编辑地址
            tv_shanchju_address.setVisibility(View.VISIBLE);
            tv_is_new_or_edit.setText("编辑收货地址");
            tv_is_commit_updata.setText("确定修改");

        } else {
            tv_shanchju_address.setVisibility(View.GONE);
            tv_is_new_or_edit.setText("新增收货地址");
            tv_is_commit_updata.setText("添加");

        }
        if (addressBean != null) {
            address_id = addressBean.getId();
            et_user_namesds.setText(addressBean.getName());
            et_user_phones.setText(addressBean.getMobile());
            tv_address_aaa.setText(addressBean.getFull_address());
            et_details_add.setText(addressBean.getAddress());
            // An is_default of 1 turns on both flags and the switched-on icon; otherwise
            // is_defeatet keeps its initial 0 and the icon keeps the layout's image.
            if (addressBean.getIs_default() == 1) {// 则默认
                isSelddected = true;
                is_defeatet = 1;
                sh_open_off.setImageResource(R.mipmap.colose_opend_kai);
            }else {
                isSelddected = false;
            }
        }
    }


}
