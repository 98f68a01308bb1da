/*
 * Runs a game search screen with two states. While the query box is empty it shows the search
 * history, category chips and a ranked hot list; once it has text, the result list replaces them.
 * Typing, tapping a category or a history entry, and pressing the search button all call
 * SearchGame, which clears the results and refills them from a network callback. Three shared
 * flags keep these requests in order: isloading marks one in flight, ispending records that typing
 * happened meanwhile, and isall marks a search started by a tap or the button. History is kept
 * newest first as a JSON array string under one preference key.
 */
package com.qualara.gamebox.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonArray;
import com.gyf.immersionbar.ImmersionBar;
import com.qualara.gamebox.R;
import com.qualara.gamebox.domain.GameTypeResult;
import com.qualara.gamebox.domain.LookUpHotResult;
import com.qualara.gamebox.domain.LookupGameResult;
import com.qualara.gamebox.network.NetWork;
import com.qualara.gamebox.network.OkHttpClientManager;
import com.qualara.gamebox.util.Util;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 查找游戏
 *
 */
public class LookUpActivity extends Activity implements View.OnClickListener{

	private RecyclerView game_list;//游戏下载列表
	private RecyclerView rv_newserver;//搜索历史
	private RecyclerView allgame_rv_type;//热门游戏
	private EditText edit_gamename;//输入框
	private ImageView delete_image,game_back;//关闭页面
	private TextView delete_text,lookup;
	/**
	 * This is the preferences file "GameType", opened with mode 0. Its "type" key holds the
	 * history JSON array, or "" when there is none.
	 */
	private SharedPreferences sharedPref;
	private TypeAdapter typeAdapter2;
	private RecyclerView rv_gametype;
	private LinearLayout li1,li2,li3,li4;
	private GametypeAdapter gametypeAdapter;
	private List<LookupGameResult> datas = new ArrayList<>();
	private HotGameAdapter hotGameAdapter;
	private List<LookUpHotResult> hotdatas = new ArrayList<>();
	private GameAdapter gameAdapter;
	private List<String> datas2 = new ArrayList<>();
	/**
	 * The category sent with typed and button searches. It changes only on a category tap, and the
	 * category adapter highlights the chip whose name equals it.
	 */
	private String gametype = "全部游戏";
	/**
	 * Set for searches started by a tap or the search button. It stops afterTextChanged from
	 * queuing a rerun for the tap's own setText, and it makes GameAdapter show every row in the
	 * full layout.
	 */
	private boolean isall=false;
	/**
	 * True while a SearchGame request is out; both callbacks clear it.
	 */
	private boolean isloading=false;
	/**
	 * Set when typing arrives during a typing-started request. searchPending then reruns the
	 * search with the latest text once that request ends.
	 */
	private boolean ispending=false;
	private List<GameTypeResult.CBean> typedata=new ArrayList<>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_look_up);
		ImmersionBar.with(this)
				.statusBarColor(R.color.common_white)  //状态栏颜色
				.statusBarDarkFont(true)
				.init();
		sharedPref= getSharedPreferences("GameType",0);
		// Order matters here. initView creates edit_gamename, the panels and typeAdapter2, which
		// the category listener and initdatas2 use. The adapters must also exist before the
		// network callbacks notify them.
		initView();
		initType2();
		initdatas2();
		getTypeData();
		gethotdatas();//获取查找游戏界面的热门游戏数据
	}

	private void initType2() {
		gametypeAdapter = new GametypeAdapter(typedata);
		rv_gametype = (RecyclerView) findViewById(R.id.rv_gametype);
		li4 = (LinearLayout)findViewById(R.id.li4);
		rv_gametype.setLayoutManager(new GridLayoutManager(this, 4));
		rv_gametype.setAdapter(gametypeAdapter);
		gametypeAdapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
				// Both flags are set before setText, so the watcher fired by setText sees a load
				// in progress with isall set and queues nothing. The only search is the one below,
				// sent with an empty name.
				isloading=true;
				isall=true;
				edit_gamename.setText(typedata.get(position).getName());
				gametype = typedata.get(position).getName();
				// Redraws every chip so the highlight moves to the newly chosen gametype.
				gametypeAdapter.notifyDataSetChanged();
				SearchGame(gametype,"");
				li1.setVisibility(View.GONE);
				li2.setVisibility(View.GONE);
				li3.setVisibility(View.VISIBLE);
			}
		});
		
	}

	private void initView() {
		delete_image = (ImageView)findViewById(R.id.delete_image);
		delete_image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		game_back = (ImageView)findViewById(R.id.game_back);
		game_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		delete_text = (TextView)findViewById(R.id.delete_text);
		delete_text.setOnClickListener(this);
		rv_newserver = (RecyclerView)findViewById(R.id.rv_newserver);
		rv_newserver.setLayoutManager(new GridLayoutManager(this, 4));
		typeAdapter2 = new TypeAdapter(datas2);
		rv_newserver.setAdapter(typeAdapter2);
		typeAdapter2.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
				// Uses the same flag order as the category tap. The entry is searched under the
				// default category label, and gametype itself is left unchanged.
				isloading=true;
				isall=true;
				edit_gamename.setText(datas2.get(position));
				SearchGame("全部游戏",datas2.get(position));
				li1.setVisibility(View.GONE);
				li2.setVisibility(View.GONE);
				li3.setVisibility(View.VISIBLE);
			}
		});
		gameAdapter = new GameAdapter(datas);
		// Opens the game by id, passing whether its H5 value is 1.
		gameAdapter.setOnItemClickListener((adapter, view, position) -> {
			LookupGameResult item = gameAdapter.getItem(position);
			if (item != null) {
				Util.skipGame(this, item.getId() + "", item.getH5() == 1);
			}
		});
		hotGameAdapter = new HotGameAdapter(R.layout.lookup_hotgame_item, hotdatas);
		hotGameAdapter.setOnItemClickListener((adapter, view, i) -> {
			LookUpHotResult item = hotGameAdapter.getItem(i);
			if (item != null) {
				Util.skipGame(LookUpActivity.this, item.getId() + "",item.getH5()==1);
			}
		});
		allgame_rv_type = (RecyclerView)findViewById(R.id.allgame_rv_type);
		allgame_rv_type.setLayoutManager(new GridLayoutManager(this, 2));
		allgame_rv_type.setAdapter(hotGameAdapter);

		game_list = (RecyclerView)findViewById(R.id.game_list);
		game_list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
		game_list.setAdapter(gameAdapter);

		//搜索
		edit_gamename = (EditText)findViewById(R.id.edit_gamename);
		edit_gamename.addTextChangedListener(mSearchWatch);

		lookup = (TextView)findViewById(R.id.lookup);
		lookup.setOnClickListener(this);

		li1 = (LinearLayout)findViewById(R.id.li1);
		li2 = (LinearLayout)findViewById(R.id.li2);
		li3 = (LinearLayout)findViewById(R.id.li3);

		delete_text = (TextView)findViewById(R.id.delete_text);
		delete_image = (ImageView)findViewById(R.id.delete_image);

	}

	class GameAdapter extends BaseQuickAdapter<LookupGameResult, BaseViewHolder> {

		public GameAdapter(List<LookupGameResult> data) {
			super(R.layout.game_lookup_item, data);
		}

		@Override
		protected void convert(BaseViewHolder helper, LookupGameResult item) {
			// The intro line is built only when typeword is present; otherwise it is cleared,
			// because a reused holder would keep the previous row's text.
			if(!TextUtils.isEmpty(item.getTypeword())) {
				helper.setText(R.id.game_intro, item.getTypeword() + " " + item.getDownloadnum() + "人在玩");
			}else{
				helper.setText(R.id.game_intro, "");
			}
			if (item.getH5()==1){
				helper.setText(R.id.tv_download,"开始");
			}else {
				helper.setText(R.id.tv_download,"下载");
			}
			if (!"".equals(item.getGame_tag())){
				helper.setText(R.id.game_item_discount, item.getGame_tag())
						.setVisible(R.id.game_item_discount,true);
			}else {
				helper.setVisible(R.id.game_item_discount,false);
			}
			helper.setText(R.id.game_name1, item.getGamename());
			helper.setText(R.id.tv_game_name, item.getGamename());

			ImageView iv = helper.getView(R.id.game_item_sdv);
			RequestOptions options = new RequestOptions()
					.placeholder(getContext().getResources().getDrawable(R.drawable.ic_placeholder))
					.error(getContext().getResources().getDrawable(R.drawable.ic_placeholder));
			Glide.with(getContext())
					.load(item.getPic1())
					.apply(options)
					.into(iv);

			RelativeLayout game_rv_item= helper.getView(R.id.game_rv_item);
			RelativeLayout re2= helper.getView(R.id.re2);
			// The first row always uses the full layout. Later rows use the compact re2 layout
			// unless the current results came from a tap or a button search.
			if(helper.getLayoutPosition()==0||isall){
				game_rv_item.setVisibility(View.VISIBLE);
				re2.setVisibility(View.GONE);
			}else{
				game_rv_item.setVisibility(View.GONE);
				re2.setVisibility(View.VISIBLE);
			}

			LinearLayout linearLayout = helper.getView(R.id.ll_benefit);
			// Benefit labels are removed first because the holder may still carry labels from an
			// earlier item; otherwise they would pile up as rows are reused.
			linearLayout.removeAllViews();
			if (item.getFuli() == null || item.getFuli().size() == 0)
				return;
			for (int i = 0; i < item.getFuli().size(); i++) {
				Util.addBenefitWord(getContext(), i, item.getFuli().get(i),linearLayout);
			}
		}
	}


	class GametypeAdapter extends BaseQuickAdapter<GameTypeResult.CBean, BaseViewHolder> {

		public GametypeAdapter(List<GameTypeResult.CBean> data) {
			super(R.layout.item_gametype, data);
		}

		@Override
		protected void convert(BaseViewHolder helper, GameTypeResult.CBean item) {
			TextView textView = helper.getView(R.id.text);
			// The chip's text color and selected state both follow whether its name equals
			// gametype.
			helper.setText(R.id.text,item.getName())
					.setTextColor(R.id.text,
									   gametype.equals(item.getName()) ?getContext().getResources().getColor(R.color.colorPrimary)
											   :getContext().getResources().getColor(R.color.rt_grey_1))
					.getView(R.id.text).setSelected(gametype.equals(item.getName()));
		}
	}

	class TypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

		public TypeAdapter(List<String> data) {
			super(R.layout.item_gametype, data);
		}

		@Override
		protected void convert(BaseViewHolder helper, String item) {
			TextView tv=helper.getView(R.id.text);
			// Longer history entries get smaller text: over 6 characters use size 10, over 10 use
			// size 8. A 12-character entry ends at 8 because the second check overrides the first.
			if(item.length()>6){
				tv.setTextSize(10);
			}
			if(item.length()>10){
				tv.setTextSize(8);
			}

			helper.setText(R.id.text,item);

		}
	}
	
	class HotGameAdapter extends BaseQuickAdapter<LookUpHotResult, BaseViewHolder> {

		public HotGameAdapter(int layoutResId, List<LookUpHotResult> data) {
			super(layoutResId, data);
		}

		@Override
		protected void convert(BaseViewHolder helper, LookUpHotResult item) {
			// The rank shown is the layout position plus one, so the first hot game reads 1.
			helper.setText(R.id.top, (helper.getLayoutPosition()+1)+"");
			ImageView iv = helper.getView(R.id.icon);
			RequestOptions options = new RequestOptions()
					.placeholder(getContext().getResources().getDrawable(R.drawable.ic_placeholder))
					.error(getContext().getResources().getDrawable(R.drawable.ic_placeholder));
			Glide.with(getContext())
					.load(item.getPic1())
					.apply(options)
					.into(iv);

			helper.setText(R.id.gamename, item.getGamename());
		}
	}

	private TextWatcher mSearchWatch = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			// Empty text brings back the history and hot panels and hides the results; any text
			// does the reverse.
			if(s.toString().length()==0){
				li1.setVisibility(View.VISIBLE);
				li2.setVisibility(View.VISIBLE);
				li3.setVisibility(View.GONE);
			}else{
				li1.setVisibility(View.GONE);
				li2.setVisibility(View.GONE);
				li3.setVisibility(View.VISIBLE);
			}

			// During a load, only a typing-started search (isall false) records a pending rerun.
			// For example, typing "a" then quickly "b" searches "a" and marks "b" as pending; when
			// the reply for "a" arrives, searchPending searches "ab".
			if(isloading){
				if(!isall){
					ispending=true;
				}
				return;
			}
			// A typing search resets isall, so rows after the first use the compact layout.
			isall=false;
			isloading=true;

			SearchGame(gametype,edit_gamename.getText().toString());
		}
	};

	/**
	 * Rebuilds the history list from the stored JSON string. An empty string leaves the list
	 * empty, and a parse error keeps any entries read before it.
	 */
	public void initdatas2() {
		datas2.clear();
		if(!sharedPref.getString("type", "").equals("")){
			try {
				JSONArray jsonarr = new JSONArray(sharedPref.getString("type", ""));
				for(int i=0;i<jsonarr.length();i++) {
						datas2.add(jsonarr.getString(i));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			typeAdapter2. notifyDataSetChanged();
		}
	}


	/**
	 * Both SearchGame callbacks call this after clearing isloading. It sends one follow-up search
	 * with the current text and category, and typing during that search can set pending again.
	 */
	private void searchPending() {
		if(!ispending){
			return;
		}
		ispending=false;
		isall=false;
		isloading=true;
		SearchGame(gametype,edit_gamename.getText().toString());
	}

	public void SearchGame(String gametype,String gamename) {
		// Results are cleared and redrawn at once, so an empty or failed reply leaves the list
		// empty.
		datas.clear();
		gameAdapter.notifyDataSetChanged();
		NetWork.getInstance().requestSearchUrl1(gametype, gamename,new OkHttpClientManager.ResultCallback<List<LookupGameResult>>() {
			
			@Override
			public void onError(Request request, Exception e) {
				// An error only releases the load flag and runs any pending search; no message is
				// shown.
				isloading=false;
				searchPending();
			}
			
			@Override
			public void onResponse(List<LookupGameResult> result) {
				isloading=false;
					if (result != null && result.size() != 0) {
						datas.clear();
						datas.addAll(result);
						gameAdapter.notifyDataSetChanged();
					} else {
						gameAdapter.notifyDataSetChanged();						
					}				
				searchPending();
			}
		});
	}

	public void gethotdatas() {
       // Replies are appended to hotdatas, so each successful call adds to the list. Errors are
       // ignored.
       NetWork.getInstance().lookupHotGmae(new OkHttpClientManager.ResultCallback<List<LookUpHotResult>>() {
		
		   @Override
		   public void onError(Request request, Exception e) {
			
		   }
		
		   @Override
		   public void onResponse(List<LookUpHotResult> result) {
			    if (result != null && result.size() > 0) {
				    hotdatas.addAll(result);
			    }
			    hotGameAdapter.notifyDataSetChanged();
		   }
	   });
	}

	private void getTypeData(){
		NetWork.getInstance().getGameTypeAll(new OkHttpClientManager.ResultCallback<GameTypeResult>() {

			@Override
			public void onError(Request request, Exception e) {

			}

			@Override
			public void onResponse(GameTypeResult result) {

				// Categories are added only when getA() is "1" and getC() has entries. A null or
				// failed reply leaves the chips empty.
				if(result==null)return;

				if("1".equals(result.getA())){
					if(result.getC().size()>0){

						typedata.addAll(result.getC());
						gametypeAdapter.notifyDataSetChanged();

					}
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.delete_text://清除搜索历史
			// Writes "" instead of removing the key; initdatas2 treats that as no history.
			SharedPreferences.Editor editor = sharedPref.edit();  
			editor.putString("type", "");  
			editor.commit(); 
			datas2.clear();
			typeAdapter2.notifyDataSetChanged();
			break;
		case R.id.lookup:
			
			// A query that exactly matches a category name does nothing here.
			for(int index=0;index<typedata.size();index++){
				if(edit_gamename.getText().toString().equals(typedata.get(index).getName())){
					return;
				}
			}
			if (!edit_gamename.getText().toString().equals("")) {
				// The flags are set before searching, as in the tap handlers. This click does not
				// change the text, so no watcher fires.
				isall=true;
				isloading=true;
				
				// The new query is put at the front. The loop then writes every entry to JSON
				// except a repeat of it at a later index, and that repeat is removed from the
				// list. For example, history [b, a] plus a search for "a" becomes [a, b, a] with
				// mark 2, and both the list and the stored array end as [a, b].
				datas2.add(0,edit_gamename.getText().toString());
				SharedPreferences.Editor editor2 = sharedPref.edit();  
				
				try {
					JsonArray jsonarr = new JsonArray();
					int mark = 0;
					for(int i=0;i<datas2.size();i++){
						if(datas2.get(i).equals(edit_gamename.getText().toString()) && i!= 0){
							mark = i;
						}else{
							jsonarr.add(datas2.get(i));
						}
					}
				
					if(mark!=0) datas2.remove(mark);
					typeAdapter2.notifyDataSetChanged();
					editor2.putString("type",jsonarr.toString());
					editor2.commit();	
				} catch (Exception e) {
					Log.i("aaa", e.toString());
				}


				// Searches under the current gametype, whereas history taps use the default label.
				SearchGame(gametype,edit_gamename.getText().toString());
			}
			break;

		default:
			break;
		}
	}

}
