/*
 * Wraps the app's server calls. Most methods build a small JSONObject and send it through
 * doRequest, which passes the text through Encrypt.encode and gzips it into a blocking OkHttp
 * POST. They read the reply with unzip, which gunzips it and passes it through Encrypt.decode; a
 * few comment lists read the reply raw with dorequest instead. The reply text is then mapped into
 * a domain result, mostly by Gson, or handed to a ResultCode parser. Image uploads and multipart
 * form posts go through the Retrofit service from API.Retrofit() asynchronously and report through
 * the dealSellCallback or headPortraitLoadCallback interfaces. Shared state is the static context
 * kept by getInstance, which checkUser reads, plus user fields read from MyApplication.
 */
package com.qualara.gamebox.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.qualara.gamebox.domain.ABCResult;
import com.qualara.gamebox.domain.ABResult;
import com.qualara.gamebox.domain.BindResult;
import com.qualara.gamebox.domain.CancelBind;
import com.qualara.gamebox.domain.CheckBindResult;
import com.qualara.gamebox.domain.CheckPtbResult;
import com.qualara.gamebox.domain.CheckResult;
import com.qualara.gamebox.domain.CommentsResult;
import com.qualara.gamebox.domain.GiftCode;
import com.qualara.gamebox.domain.GoldCoinResult;
import com.qualara.gamebox.domain.MallExchangeResult;
import com.qualara.gamebox.domain.MallTaskResult;
import com.qualara.gamebox.domain.PayRecordsResult;
import com.qualara.gamebox.domain.RealLoginResult;
import com.qualara.gamebox.domain.RegisterResult;
import com.qualara.gamebox.domain.ResultCode;
import com.qualara.gamebox.domain.VIPResult;
import com.qualara.gamebox.domain.VipStatus;
import com.qualara.gamebox.domain.WriteCommentResult;
import com.qualara.gamebox.domain.YzmResult;
import com.qualara.gamebox.util.APPUtil;
import com.qualara.gamebox.util.Encrypt;
import com.qualara.gamebox.util.LogUtils;
import com.qualara.gamebox.util.MyApplication;
import com.qualara.gamebox.util.Util;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * 所有数据的接口类函数
 */

public class GetDataImpl {

	/**
	 * Static context, set only by the constructor. checkUser reads it, so getInstance must have
	 * been called with a non-null Context before checkUser runs.
	 */
	private static Context ctx;
	private final static String TAG = "GetDataImpl";
	/**
	 * The single instance handed out by getInstance. The request methods are instance methods,
	 * while the stream and network helpers are static and usable without an instance.
	 */
	private static GetDataImpl getdataImpl;

	/**
	 * Private, so instances come only from getInstance. Storing the argument writes the shared
	 * static field, so building an instance also replaces the context every caller sees.
	 */
	private GetDataImpl(Context ctx2) {
		ctx = ctx2;
	}

	/**
	 * 实例或上下文为空时重新创建，将实例返回出去
	 * 
	 * @param ctx2
	 * @return
	 */
	public static GetDataImpl getInstance(Context ctx2) {
		// A new instance is built when none exists or when the stored context is null, for example
		// after an earlier call passed null. Once both are set, later calls return the existing
		// instance and ignore their argument, so the first non-null context stays in use.
		if (getdataImpl == null||ctx==null) {
			getdataImpl = new GetDataImpl(ctx2);
		}
		return getdataImpl;
	}

	/**
	 * Gzips a whole byte array in memory by delegating to the stream overload. Returns null, after
	 * logging, if any exception is raised. doRequest feeds this the encoded request text.
	 */
	public static byte[] compress(byte[] originbyte) {

		try {


		ByteArrayInputStream bais = new ByteArrayInputStream(originbyte);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		GetDataImpl.compress(bais, baos);
		// The stream overload has already finished and closed the gzip stream, which also closed
		// baos. ByteArrayOutputStream keeps its bytes after close, so toByteArray still yields the
		// complete gzip output.
		byte[] output = baos.toByteArray();
		baos.flush();
		baos.close();
		bais.close();

		return output;
		}catch (Exception e){
			LogUtils.e("网络连接异常");
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Copies is into a GZIPOutputStream over os in 1024-byte chunks until read returns -1.
	 * Exceptions propagate to the caller; the byte-array overload is the one that catches them.
	 */
	public static void compress(InputStream is, OutputStream os)
			throws Exception {

		GZIPOutputStream gos = new GZIPOutputStream(os);

		int count;
		byte data[] = new byte[1024];
		while ((count = is.read(data, 0, 1024)) != -1) {
			gos.write(data, 0, count);
		}

		// finish writes the gzip trailer; without it the output is truncated and GZIPInputStream
		// cannot read it. close then also closes os.
		gos.finish();
		gos.close();
	}

	/**
	 * Turns a gzipped response stream into text: it gunzips the stream, builds a String and
	 * returns Encrypt.decode of that String. Returns null for a null stream, which is what
	 * doRequest gives on a failed or non-2xx request. Also returns null for any IOException while
	 * reading.
	 */
	public static String unzip(InputStream in) {

		try {
			if (in == null) {
				LogUtils.e( "没有输入流========");
				return null;
			}

			int size;
			byte[] buffer = new byte[1024];


			// GZIPInputStream reads the gzip header in its constructor. A body that is not gzip
			// therefore fails here with a ZipException, or an EOFException when empty; both are
			// IOExceptions, so the method returns null through the catch below.
			GZIPInputStream gis = new GZIPInputStream(
					new BufferedInputStream(in));
			LogUtils.e( "文件解压成功");
			ByteArrayOutputStream out = new ByteArrayOutputStream();

			// Loops while read returns a positive count; GZIPInputStream returns -1 at the end of
			// the data.
			while ((size = gis.read(buffer)) > 0) {
				out.write(buffer, 0, size);
			}

			gis.close();
			out.close();
			// Bytes become text with the platform default charset, which on Android is UTF-8.
			String outStr = new String(out.toByteArray());
			LogUtils.e( "返回加密数据:" + decode(Encrypt.decode(outStr)));

			return Encrypt.decode(outStr);

		} catch (java.io.IOException err) {
			LogUtils.e( "解压文件异常:"+err.getMessage());
			err.printStackTrace();
		}

		return null;
	}

	/**
	 * Reads a response stream fully as plain text, with no gunzip and no Encrypt.decode; the
	 * comment-list methods use this path instead of unzip. Returns null for a null stream or on an
	 * IOException.
	 */
	public static String dorequest(InputStream in) {
		int size;
		byte[] buffer = new byte[1024];

		try {
			if (in == null) {
				LogUtils.e( "没有输入流========");
				return null;
			}
			BufferedInputStream _in = new BufferedInputStream(in);

			ByteArrayOutputStream _out = new ByteArrayOutputStream();

			while ((size = _in.read(buffer)) > 0) {
				_out.write(buffer, 0, size);
			}
			_in.close();
			_out.close();
			// Same default-charset conversion as unzip; callers hand this raw text straight to
			// JSONObject.
			return new String(_out.toByteArray());
		} catch (java.io.IOException err) {

			err.printStackTrace();
		}

		return null;
	}

	/**
	 * Returns true only when a ConnectivityManager exists, an active network is reported, that
	 * network is connected or connecting, and it is available. Any exception, such as one from a
	 * null context, yields false.
	 */
	public static boolean isNetWorkConneted(Context context) {

		try {
			ConnectivityManager manager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (manager == null) {
				return false;
			}

			NetworkInfo networkinfo = manager.getActiveNetworkInfo();

			// A null NetworkInfo means no network is active, for example with all radios off.
			if (networkinfo == null || !networkinfo.isConnectedOrConnecting()) {
				return false;
			}

			return networkinfo.isAvailable();
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Sends one POST to url and returns the response body stream. Returns null when the request
	 * throws or the status is not 2xx. The call is blocking (execute), so callers must run off the
	 * main thread, because Android rejects network use on the main thread. unzip or dorequest then
	 * reads the returned stream and closes it.
	 */
	public InputStream doRequest(String url, String request_data) {

		InputStream iputstream = null;
		try {
			OkHttpClient client = new OkHttpClient();

			// An empty or null request_data becomes an empty body. Any other text is passed
			// through Encrypt.encode, turned into bytes and gzipped. For example, {"uid":"7"} is
			// encoded, then compressed, and the gzip bytes form the body.
			byte[] outputs = TextUtils.isEmpty(request_data)?"".getBytes():compress(Encrypt.encode(
					request_data).getBytes());

			Request.Builder builder = new Request.Builder().url(url).method(
					"POST",
					RequestBody.create(
							MediaType.parse("text/html"),
							outputs));
			builder.addHeader("content-type", "text/html");

			final okhttp3.Call call = client.newCall(builder.build());

			Response response = call.execute();

			// On a non-2xx status the body is not read and null is returned. Every unzip caller
			// then sees null and keeps its default result.
			if (response.isSuccessful()) {
				iputstream = response.body().byteStream();

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return iputstream;
	}

	public static String decode(String s) {

		if (s == null)

			return null;
		StringBuffer sb = new StringBuffer();
		int length = s.length();

		for (int i = 0; i < length; i++) {
			if ((s.charAt(i) == '\\')
					&& ((i < length - 5 && (s.charAt(i + 1) == 'u' || s.charAt(i + 1) == 'U')))) {
				try {
					sb.append((char) Integer.parseInt(
							s.substring(i + 2, i + 6), 16));
					i += 5;
				} catch (NumberFormatException e) {
					sb.append(s.charAt(i));
				}
			} else {
				sb.append(s.charAt(i));
			}
		}

		return sb.toString();
	}


	/**
	 * 上传图片
	 *
	 */
	public void uploadPortrait(File file, final headPortraitLoadCallback myCallback) {

		// Sends the file as a JPEG part named personal_image, with MyApplication.id as a separate
		// body part, asynchronously through Retrofit. On success myCallback receives the reply's
		// "c" value; when the body is null or the call fails it receives "请求失败".
		RequestBody requestBody = RequestBody.create(
				MediaType.parse("image/jpeg"), file);

		MultipartBody.Part part = MultipartBody.Part.createFormData(
				"personal_image", file.getName(), requestBody);


		// A null media type leaves the id part without a content type.
		RequestBody bodyId = RequestBody.create(null, MyApplication.id);
		Call<String> call3 = API.Retrofit().uploadImage3(bodyId, part);
		// enqueue returns at once; the callback methods run later, when Retrofit delivers the
		// response or the failure.
		call3.enqueue(new Callback<String>() {

			@Override
			public void onResponse(Call<String> call, retrofit2.Response<String> response) {
				String bm = response.body();
				try {
					LogUtils.e("上传头像回传我这个：" + bm);
					// Retrofit leaves body() null for non-2xx responses, so error statuses also
					// land in this branch.
					if (bm == null) {
						myCallback.failure("请求失败");
						return;
					}
					// If the body is not JSON or has no "c", the JSONException is only printed,
					// and neither success nor failure is called.
					JSONObject jsonobj = new JSONObject(bm);
					String url = jsonobj.getString("c");
					myCallback.success(url);
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}

			@Override
			public void onFailure(Call<String> call, Throwable t) {
				myCallback.failure("请求失败");
			}
		});

	}

	/**
	 * 查询Ptb余额
	 *
	 * @param jsonStr
	 * @return result
	 */
	public String getTTB(String jsonStr) {
		// Returns the value of "data" from the decoded reply, or "0" when "data" is missing or
		// JSON null. Returns null when the request or unzip fails or the reply is not JSON.
		// jsonStr is sent as given, so the caller builds the request JSON.
		InputStream in = doRequest(HttpUrl.search_ptb_url, jsonStr);
		String result = null;
		try {
			String back = unzip(in);
			if (back != null) {
				JSONObject jobj = new JSONObject(back);
				// isNull is true both for an absent key and for an explicit null, so either case
				// yields "0".
				if (jobj.isNull("data")) {
					result = "0";
				} else {
					result = jobj.getString("data");
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 获取充值记录 type==0 是充值记录 type==1是游戏币消费记录 其他是查询代金券记录
	 *
	 * @param id
	 * @param username
	 * @param pagecode
	 * @param type
	 * @return PayRecordsResult
	 */
	public PayRecordsResult searchPtbOrder(String id, String username,
										   int pagecode, int type) {
		String url;
		PayRecordsResult payRecordsResult = null;
		JSONObject rq = null;
		try {
			rq = new JSONObject();

			rq.put("d", id);

			rq.put("c", username);

			rq.put("pagecode", pagecode);


			// Chooses the endpoint from type: 0 gives ptb_record_url and 1 gives
			// ptb_gameRecord_url. Any other value, for example 2 or -1, gives GET_VOUCHER_RECORD.
			// The request body is the same in every case.
			if(type == 0)//充值记录
				url=HttpUrl.ptb_record_url;
			else if(type == 1)//游戏币消费记录
				url=HttpUrl.ptb_gameRecord_url;
			else			//代金券记录
				url=HttpUrl.GET_VOUCHER_RECORD;

			LogUtils.e("url:"+url+"\n"+rq.toString());

			// PayRecordsResult.parseJson fills the new result from the reply. The method returns
			// null when the request, unzip or JSON parsing fails.
			String result = unzip(doRequest(url, rq
					.toString()));
			if (result != null) {
				JSONObject jobj = new JSONObject(result);
				payRecordsResult = new PayRecordsResult();
				payRecordsResult.parseJson(jobj);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return payRecordsResult;
	}

	/**
	 * Posts a complaint and its images as multipart parts through Retrofit, adding
	 * MyApplication.id, and reports on myCallback. file must not be null; an empty array sends no
	 * image parts.
	 */
	public void SumbitComplanit(String phoneSpec, String content,
								String contact, String gameId, String gamename, File[] file,
								final dealSellCallback myCallback) {
		MultipartBody.Part[] images;
		int i = 0;
		// i runs beside the for-each loop so each part lands at the same index as its file. Every
		// part uses the field name personal_image[], so the server receives them as one array.
		images = new MultipartBody.Part[file.length];
		for (File item : file) {
			RequestBody requestBody = RequestBody.create(
					MediaType.parse("multipart/form-data"), item);
			images[i] = MultipartBody.Part.createFormData(
					"personal_image[]", item.getName(), requestBody);
			i++;
		}
		Call<String> call3 = API.Retrofit().SubitComPlaint(phoneSpec, content,
				contact, gameId, gamename, MyApplication.id, images);
		call3.enqueue(new Callback<String>() {
			@Override
			public void onResponse(Call<String> call, retrofit2.Response<String> response) {
				String bm = response.body();
				if (bm == null) {
					myCallback.failure("请求失败");
					return;
				}
				// On success the reply's "a", "b" and "c" strings are copied into an ABCResult. If
				// any key is missing, the JSONException is only printed and myCallback hears
				// nothing.
				try {
					JSONObject jsonobj = new JSONObject(bm);
					ABCResult complaintResult = new ABCResult();
					complaintResult.setA(jsonobj.getString("a"));
					complaintResult.setB(jsonobj.getString("b"));
					complaintResult.setC(jsonobj.getString("c"));
					myCallback.success(complaintResult);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(Call<String> call, Throwable t) {
				LogUtils.d(t.toString());
				myCallback.failure("请求失败");
			}
		});
	}

	/**
	 * 领取代金券接口
	 *
	 * @param cid
	 * @return
	 */
	public ABCResult ReceiveDjq(String cid) {
		// Sends cid with MyApplication.username to Receive_Coupon and returns the Gson-mapped
		// ABCResult. Returns null when the request fails, unzip returns null or the reply is not a
		// JSON object; a JSONException here is swallowed without logging.
		JSONObject json = null;
		Gson gson = new Gson();
		ABCResult df_result = null;
		try {
			json = new JSONObject();
			json.put("username", MyApplication.username);
			json.put("cid", cid);
			Log.i("cid", "" + cid);
			Log.i("username", "" + MyApplication.username);
			String back = unzip(doRequest(HttpUrl.Receive_Coupon,
					json.toString()));
			if (back != null) {
				// Parsing into JSONObject and back to text rejects a reply that is not a JSON
				// object, through the JSONException caught below, before Gson maps it. The other
				// Gson-based methods use the same round trip.
				JSONObject value = new JSONObject(back);
				String data = value.toString();
				df_result = gson.fromJson(data, ABCResult.class);
				return df_result;
			}
		} catch (JSONException e) {

		}
		return df_result;
	}

	/**
	 * 获取游戏币消费记录
	 *
	 * @param id
	 * @param username
	 * @param pagecode
	 * @return
	 */
	public PayRecordsResult getGamePayRecords(String id, String username,
											  int pagecode) {
		// Sends the same d/c/pagecode body to the same endpoint as searchPtbOrder with type 1, so
		// both return the same kind of page; null on any failure.
		JSONObject rq = null;
		PayRecordsResult payRecordsResult = null;
		try {

			rq = new JSONObject();

			rq.put("d", id);

			rq.put("c", username);

			rq.put("pagecode", pagecode);

			String result = unzip(doRequest(HttpUrl.ptb_gameRecord_url, rq
					.toString()));
			if (result != null) {
				JSONObject jobj = new JSONObject(result);
				payRecordsResult = new PayRecordsResult();
				payRecordsResult.parseJson(jobj);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return payRecordsResult;
	}

	/**
	 * 支付宝充值
	 *
	 * @param appid
	 * @param ptbNumber
	 * @param username
	 * @param orderid
	 * @param imeil
	 * @param channel
	 * @return
	 */
	public ResultCode alipayServer(String appid, double ptbNumber,
								   String username, String orderid, String imeil,
								   String channel) {

		// Puts the arguments under short keys: appid under "z", ptbNumber as a JSON number under
		// "b", username under "c", orderid under "x", imeil under "h" and channel under "k". "j"
		// always comes from MyApplication.appId, not from a parameter. Returns null on failure,
		// otherwise what ResultCode.parseAlipayJson reads from the reply.
		JSONObject rq = null;
		ResultCode result = null;

		try {
			rq = new JSONObject();

			rq.put("z", appid);

			rq.put("b", ptbNumber);

			rq.put("c", username);

			rq.put("x", orderid);

			rq.put("j", MyApplication.appId);

			rq.put("h", imeil);

			rq.put("k", channel);

			String ss = unzip(doRequest(HttpUrl.alipay_url, rq.toString()));
			if (ss != null) {
				JSONObject jobj = new JSONObject(ss);
				result = new ResultCode();
				result.parseAlipayJson(jobj);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * 支付宝充值VIP
	 *
	 * @param type
	 * @param ptbNumber
	 * @param username
	 * @param channel    渠道
	 * @param orderid
	 * @param appid
	 * @param imeil
	 * @param productname
	 * @return
	 */
	public ResultCode alipayVip(String type, String ptbNumber,
								String username, String channel, String orderid, String appid,
								String imeil, String productname) {

		// Works like alipayServer with these differences: the amount is a string under "b", the
		// caller's appid goes under "j", "os" is fixed and the product name goes under "pr". It is
		// sent to aliViPpay_url and returns null on failure.
		JSONObject rq = null;
		ResultCode result = null;

		try {
			rq = new JSONObject();

			rq.put("z", type);

			rq.put("b", ptbNumber);

			rq.put("c", username);

			rq.put("os", "1"); // 操作系统

			rq.put("h", imeil);

			rq.put("x", orderid);

			rq.put("j", appid);// 应用ID

			rq.put("k", channel);// 渠道ID

			rq.put("pr", productname);// 支付产品名

			String ss = unzip(doRequest(HttpUrl.aliViPpay_url, rq.toString()));
			if (ss != null) {
				JSONObject jobj = new JSONObject(ss);
				result = new ResultCode();
				result.parseAlipayJson(jobj);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return result;
	}


	/**
	 * 金中充值协议
	 *
	 * @param type
	 * @param ptbNumber
	 * @param username
	 * @param server
	 * @param orderid
	 * @param imeil
	 * @param appid
	 * @param channel
	 * @param productname
	 * @param productdesc
	 * @param fcallbackurl
	 * @param extra
	 * @return
	 */
	public ResultCode chargeJZ(String type, double ptbNumber, String username, String server, String orderid, String imeil, String appid,
							   String channel, String productname, String productdesc, String fcallbackurl, String extra) {

		// Adds server under "f", productdesc under "y", productname under "l", extra under "n" and
		// the callback URL under its full key name, then sends to JZpay_url. The reply goes
		// through parseAlipayJson; null means the request or parsing failed.
		JSONObject rq = null;
		ResultCode result = null;

		try {
			rq = new JSONObject();

			rq.put("z", type);

			rq.put("b", ptbNumber);

			rq.put("c", username);

			rq.put("f", server);

			rq.put("x", orderid);


			rq.put("y", productdesc); //商品信息
			rq.put("h", imeil);

			rq.put("j", appid);

			rq.put("k", channel);

			rq.put("l", productname); //商品名称

			rq.put("n", extra);//附加信息

			rq.put("fcallbackurl", fcallbackurl);


			String ss = unzip(doRequest(HttpUrl.JZpay_url, rq.toString()));
			if (ss != null) {
				JSONObject jobj = new JSONObject(ss);
				result = new ResultCode();
				result.parseAlipayJson(jobj);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return result;
	}


	/**
	 * 微信充值
	 *
	 * @param appid
	 * @param ptbNumber
	 * @param username
	 * @param server
	 * @param channel
	 * @param productname
	 * @return
	 */
	public ResultCode weChatServer(String appid, double ptbNumber,
								   String username, String server, String channel, String productname) {
		// Differs from the Alipay methods in two ways: server goes under "e" rather than "f", and
		// ResultCode.parseWXJson reads the reply instead of parseAlipayJson. Null on failure.
		JSONObject rq = null;
		ResultCode result = null;

		try {
			rq = new JSONObject();

			rq.put("z", appid);

			rq.put("b", ptbNumber);

			rq.put("c", username);

			rq.put("e", server);

			rq.put("j", MyApplication.appId);

			rq.put("k", channel);

			rq.put("l", productname);

			String ss = unzip(doRequest(HttpUrl.wxpay_url, rq.toString()));
			if (ss != null) {
				JSONObject jobj = new JSONObject(ss);
				result = new ResultCode();
				result.parseWXJson(jobj);
			}

		} catch (JSONException e) {
			LogUtils.e("微信支付数据jiexi异常");
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * 微信支付VIP
	 *
	 * @param type
	 * @param ptbNumber
	 * @param username
	 * @param channel   渠道
	 * @param orderid
	 * @param appid
	 * @param imeil
	 * @param productname
	 * @return
	 */
	public ResultCode wechatVip(String type, String ptbNumber,
								String username, String channel, String orderid, String appid,
								String imeil, String productname) {

		// Sends the same keys as alipayVip, but to wxvippay_url. The request log line includes
		// imeil, the amount, the username, appid and channel.
		JSONObject rq = null;
		ResultCode result = null;

		try {
			rq = new JSONObject();

			rq.put("z", type);

			rq.put("b", ptbNumber);

			rq.put("c", username);

			rq.put("os", "1"); // 操作系统

			rq.put("x", orderid);

			rq.put("h", imeil);

			rq.put("j", appid);// 应用ID

			rq.put("k", channel);// 渠道ID

			rq.put("pr", productname);// 支付产品名
			LogUtils.e("微信充值VIP请求参数h:" + imeil + "-b:" + ptbNumber + "-c:" + username + "-j:" + appid
					+ "-K:"
					+ channel + "username=" + username);

			String ss = unzip(doRequest(HttpUrl.wxvippay_url, rq.toString()));
			if (ss != null) {
				JSONObject jobj = new JSONObject(ss);
				result = new ResultCode();
				// This method reads the reply with parseAlipayJson, not parseWXJson as
				// weChatServer does, so the reply must have the layout that parser expects.
				result.parseAlipayJson(jobj);
			}

		} catch (JSONException e) {
			LogUtils.e("微信支付数据解析异常");
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * 积分任务
	 *
	 * @param uid
	 * @return
	 */
	public MallTaskResult getMallMakeScoreUrl(String uid) {
		// Fetches the task list for uid together with MyApplication.appId.
		JSONObject json = null;
		Gson gson = new Gson();
		// The result starts as an empty MallTaskResult, so callers get a non-null object even when
		// the request or parsing fails. They must check its contents, not test for null.
		MallTaskResult df_result = new MallTaskResult();
		try {
			json = new JSONObject();
			json.put("uid", uid);
			json.put("appid", MyApplication.appId);

			String back = unzip(doRequest(HttpUrl.get_make_score__url,
					json.toString()));
			if (back != null) {
				JSONObject value = new JSONObject(back);
				String data = value.toString();
				df_result = gson.fromJson(data, MallTaskResult.class);
				return df_result;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return df_result;
	}

	/**
	 * @param tid （领取积分）
	 * @return
	 */

	public ResultCode mallgetTaskUrl(String tid) {
		// Sends tid with MyApplication.id and appId. ResultCode.parseGetMallJson reads the reply,
		// and an empty ResultCode, not null, is returned on failure.
		JSONObject json = null;
		Gson gson = new Gson();
		ResultCode result = new ResultCode();
		try {
			json = new JSONObject();
			json.put("uid", MyApplication.id);
			json.put("tid", tid);
			json.put("appid", MyApplication.appId);

			String back = unzip(doRequest(HttpUrl.mall_gettask_url,
					json.toString()));
			if (back != null) {
				JSONObject value = new JSONObject(back);
				result = new ResultCode();
				result.parseGetMallJson(value);
				return result;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 商城兑换列表
	 *
	 * @param type 类型
	 * @return
	 */
	public MallExchangeResult getMallListUrl(String type, int currentPage) {
		// Requests one page of exchange items of the given type, with currentPage sent as
		// "pagecode"; empty MallExchangeResult on failure.
		JSONObject json = null;
		Gson gson = new Gson();
		MallExchangeResult df_result = new MallExchangeResult();
		try {
			json = new JSONObject();
			json.put("appid", MyApplication.appId);
			json.put("type", type);
			json.put("pagecode", currentPage);
			String back = unzip(doRequest(HttpUrl.get_mall_list_url,
					json.toString()));
			if (back != null) {
				JSONObject value = new JSONObject(back);
				String data = value.toString();
				df_result = gson.fromJson(data, MallExchangeResult.class);
				return df_result;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return df_result;
	}

	/**
	 * 兑换接口
	 *
	 * @param gid 兑换的礼品ID
	 * @param uid 兑换用户ID
	 * @return
	 */
	public ABCResult getExchageGiftUrl(String gid, String uid) {
		// Sends gid and uid with MyApplication.appId to get_mall_dogift_url, and Gson maps the
		// reply into ABCResult; empty ABCResult on failure.
		JSONObject json = null;
		Gson gson = new Gson();
		ABCResult df_result = new ABCResult();
		try {
			json = new JSONObject();
			json.put("appid", MyApplication.appId);
			json.put("gid", gid);
			json.put("uid", uid);
			String back = unzip(doRequest(HttpUrl.get_mall_dogift_url,
					json.toString()));
			if (back != null) {
				JSONObject value = new JSONObject(back);
				String data = value.toString();
				df_result = gson.fromJson(data, ABCResult.class);
				return df_result;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return df_result;
	}

	/**
	 * 获取评论列表
	 *
	 * @param gid      被评论的游戏ID
	 * @param pageCode 页码
	 * @return
	 */
	public CommentsResult getCommentUrl(String gid, int pageCode) {
		// Fetches one page of comments for gid, adding the current user's id, appId and username
		// from MyApplication; empty CommentsResult on failure.
		JSONObject json = null;
		Gson gson = new Gson();
		CommentsResult df_result = new CommentsResult();
		try {
			json = new JSONObject();
			json.put("gid", gid);
			json.put("uid", MyApplication.id);
			json.put("appid", MyApplication.appId);
			json.put("username", MyApplication.username);
			json.put("pagecode", pageCode);
			// The reply is read with dorequest, not unzip, so this endpoint's reply is taken as
			// plain JSON text without gunzip or Encrypt.decode.
			String back = dorequest(doRequest(HttpUrl.get_gamedetailcomments_url,
					json.toString()));
			if (back != null) {
				JSONObject value = new JSONObject(back);
				String data = value.toString();
				df_result = gson.fromJson(data, CommentsResult.class);
				return df_result;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return df_result;
	}

	/**
	 * Fetches page pagecode of entries under comment id for game gid and reads the reply raw with
	 * dorequest, like getCommentUrl; empty CommentsResult on failure.
	 */
	public CommentsResult getSecondCommentUrl(int pagecode, String gid,
											  String id) {
		JSONObject json = null;
		Gson gson = new Gson();
		CommentsResult df_result = new CommentsResult();
		try {
			json = new JSONObject();
			json.put("gid", gid);
			json.put("pagecode", pagecode);
			json.put("comments_id", id);
			json.put("uid", MyApplication.id);
			json.put("appid", MyApplication.appId);
			json.put("username", MyApplication.username);
			String back = dorequest(doRequest(
					HttpUrl.get_Segamedetailcomments_url, json.toString()));
			if (back != null) {
				JSONObject value = new JSONObject(back);
				String data = value.toString();
				df_result = gson.fromJson(data, CommentsResult.class);
				return df_result;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return df_result;
	}

	/**
	 * 点赞（游戏点赞，评论点赞）
	 *
	 * @param gid
	 * @param id
	 * @return
	 */
	public ABResult likeCommentUrl(String gid, String id) {
		// Sends gid and id (as "comments_id") with the current user's fields to the non-H5 like
		// endpoint; empty ABResult on failure. The overload below picks the endpoint from a flag.
		JSONObject json = null;
		Gson gson = new Gson();
		ABResult df_result = new ABResult();
		try {
			json = new JSONObject();
			json.put("gid", gid);
			json.put("comments_id", id);
			json.put("uid", MyApplication.id);
			json.put("appid", MyApplication.appId);
			json.put("username", MyApplication.username);
			String back = unzip(doRequest(
					HttpUrl.get_likegamedetailcomments_url, json.toString()));
			if (back != null) {
				JSONObject value = new JSONObject(back);
				String data = value.toString();
				df_result = gson.fromJson(data, ABResult.class);
				return df_result;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return df_result;
	}

	/**
	 * Builds the same body as the two-argument version; ish5 only picks the URL,
	 * get_H5likegamedetailcomments_url when true.
	 */
	public ABResult likeCommentUrl(boolean ish5, String gid, String id) {
		JSONObject json = null;
		Gson gson = new Gson();
		ABResult df_result = new ABResult();
		try {
			json = new JSONObject();
			json.put("gid", gid);
			json.put("comments_id", id);
			json.put("uid", MyApplication.id);
			json.put("appid", MyApplication.appId);
			json.put("username", MyApplication.username);
			String back;
			if (ish5)
				back = unzip(doRequest(
						HttpUrl.get_H5likegamedetailcomments_url, json
								.toString()));
			else
				back = unzip(doRequest(
						HttpUrl.get_likegamedetailcomments_url, json.toString()));
			if (back != null) {
				JSONObject value = new JSONObject(back);
				String data = value.toString();
				df_result = gson.fromJson(data, ABResult.class);
				return df_result;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return df_result;
	}

	/**
	 * 评论url接口
	 *
	 * @param gid         游戏ID
	 * @param pid         被评论人的ID
	 * @param content 评论内容
	 * @return
	 */
	public WriteCommentResult sendCommentUrl(boolean ish5, String gid,
											 String pid, String content) {
		// Posts content on gid with pid and the current user's fields. ish5 picks both the
		// "edition" value, "3" or "0", and the endpoint. Returns an empty WriteCommentResult on
		// failure; the decoded reply is logged before parsing.
		JSONObject json = null;
		Gson gson = new Gson();
		WriteCommentResult df_result = new WriteCommentResult();
		try {
			json = new JSONObject();
			json.put("gid", gid);
			json.put("pid", pid);
			json.put("content", content);
			json.put("uid", MyApplication.id);
			json.put("appid", MyApplication.appId);
			json.put("username", MyApplication.username);
			InputStream stream = null;
			// The edition key is added before the body is serialized, so it is part of the request
			// in both branches.
			if (ish5) {
				json.put("edition", "3");
				stream = doRequest(HttpUrl.send_h5gamedetailcomment_url,
						json.toString());
			} else {
				json.put("edition", "0");
				stream = doRequest(HttpUrl.send_gamedetailcomments_url,
						json.toString());
			}

			String back = unzip(stream);
			if (back != null) {
				LogUtils.e(back);
				JSONObject value = new JSONObject(back);
				String data = value.toString();
				df_result = gson.fromJson(data, WriteCommentResult.class);
				return df_result;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return df_result;
	}

	/**
	 * 问问评论
	 *
	 * @param ish5
	 * @param gid
	 * @param pid
	 * @param content
	 * @return
	 */
	public WriteCommentResult H5sendCommentUrl(boolean ish5, String gid,
											   String pid, String content) {
		// Always posts to send_h5gamedetailcomment_url with "type1" set to the number 1. Here ish5
		// changes only "edition", whereas in sendCommentUrl it also picks the URL.
		JSONObject json = null;
		Gson gson = new Gson();
		WriteCommentResult df_result = new WriteCommentResult();
		try {
			json = new JSONObject();
			json.put("gid", gid);
			json.put("pid", pid);
			json.put("content", content);
			json.put("uid", MyApplication.id);
			json.put("appid", MyApplication.appId);
			json.put("username", MyApplication.username);
			json.put("type1", 1);
			if (ish5)
				json.put("edition", "3");
			else
				json.put("edition", "0");

			String back = unzip(doRequest(
					HttpUrl.send_h5gamedetailcomment_url, json.toString()));
			if (back != null) {
				LogUtils.e(back);
				JSONObject value = new JSONObject(back);
				String data = value.toString();
				df_result = gson.fromJson(data, WriteCommentResult.class);
				return df_result;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return df_result;
	}

	/**
	 * 我的积分
	 *
	 * @param uid 用户ID
	 * @return
	 */
	public ABCResult getScoreUrl(String uid) {
		// Reads the score for uid with MyApplication.appId; empty ABCResult on failure.
		JSONObject json = null;
		Gson gson = new Gson();
		ABCResult df_result = new ABCResult();
		try {
			json = new JSONObject();
			json.put("appid", MyApplication.appId);
			json.put("uid", uid);
			String back = unzip(doRequest(HttpUrl.get_mall_score_url,
					json.toString()));
			if (back != null) {
				JSONObject value = new JSONObject(back);
				String data = value.toString();
				df_result = gson.fromJson(data, ABCResult.class);
				return df_result;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return df_result;
	}

	/**
	 * 星币查询
	 *
	 * @return
	 */
	public GoldCoinResult getCoinUrl() {
		// Uses only MyApplication's id, appId and username, so it reflects whichever user is
		// currently stored there; empty GoldCoinResult on failure.
		JSONObject json = null;
		Gson gson = new Gson();
		GoldCoinResult df_result = new GoldCoinResult();
		try {
			json = new JSONObject();
			json.put("appid", MyApplication.appId);
			json.put("uid", MyApplication.id);
			json.put("username", MyApplication.username);
			String back = unzip(doRequest(HttpUrl.get_mall_coin_url,
					json.toString()));
			if (back != null) {
				JSONObject value = new JSONObject(back);
				String data = value.toString();
				df_result = gson.fromJson(data, GoldCoinResult.class);
				return df_result;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return df_result;
	}

	/**
	 * 领取星币
	 *
	 * @param number 星币数
	 * @param djq    牌子ID
	 * @return
	 */
	public ABResult getexchangeCoinUrl(String number, String djq, String id) {
		// Sends number, djq and id (as "gid") with the current user's fields; empty ABResult on
		// failure.
		JSONObject json = null;
		Gson gson = new Gson();
		ABResult df_result = new ABResult();
		try {
			json = new JSONObject();
			json.put("appid", MyApplication.appId);
			json.put("uid", MyApplication.id);
			json.put("username", MyApplication.username);
			json.put("number", number);
			json.put("djq", djq);
			json.put("gid", id);
			String back = unzip(doRequest(HttpUrl.get_exchange_coin_url,
					json.toString()));
			if (back != null) {
				JSONObject value = new JSONObject(back);
				String data = value.toString();
				df_result = gson.fromJson(data, ABResult.class);
				return df_result;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return df_result;
	}

	/**
	 * 实物收货地址
	 *
	 * @return
	 */
	public ABCResult putAddressUrl(String uid, String id, String realname,
								   String tel, String address) {
		// Submits realname, tel and address for uid, with id sent under "lid"; empty ABCResult on
		// failure.
		JSONObject json = null;
		Gson gson = new Gson();
		ABCResult df_result = new ABCResult();
		try {
			json = new JSONObject();
			json.put("appid", MyApplication.appId);
			json.put("uid", uid);
			json.put("lid", id);
			json.put("realname", realname);
			json.put("tel", tel);
			json.put("address", address);
			String back = unzip(doRequest(HttpUrl.put_address__url,
					json.toString()));
			if (back != null) {
				JSONObject value = new JSONObject(back);
				String data = value.toString();
				df_result = gson.fromJson(data, ABCResult.class);
				return df_result;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return df_result;
	}

	/**
	 * 普通登录
	 *
	 * @param username 用户名
	 * @param pwd      密码
	 * @return
	 */
	public RealLoginResult requestLoginUrl(String username, String pwd,
										   String agentId) {
		// Sends the credentials with agentId under "cpsId" and MyApplication.imei. Returns an
		// empty RealLoginResult on failure, so callers must inspect its fields to tell success
		// from failure.
		JSONObject json = null;
		Gson gson = new Gson();
		RealLoginResult df_result = new RealLoginResult();
		try {
			json = new JSONObject();
			json.put("appid", MyApplication.appId);
			json.put("username", username);
			json.put("password", pwd);
			json.put("cpsId", agentId);
			json.put("imei", MyApplication.imei);
			String back = unzip(doRequest(HttpUrl.login_url, json.toString()));
			if (back != null) {
				JSONObject value = new JSONObject(back);
				String data = value.toString();
				df_result = gson.fromJson(data, RealLoginResult.class);
				return df_result;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return df_result;
	}

	/**
	 * 普通注册
	 *
	 * @param user_login 用户名
	 * @param pwd        密码
	 * @return
	 */
	public RegisterResult requestNormalRegisterUrl(String user_login,
												   String pwd, String agent) {
		// The body mirrors login, with the name under "user_login" and agent under "cpsId"; empty
		// RegisterResult on failure.
		JSONObject json = null;
		Gson gson = new Gson();
		RegisterResult df_result = new RegisterResult();
		try {
			json = new JSONObject();
			json.put("appid", MyApplication.appId);
			json.put("user_login", user_login);
			json.put("password", pwd);
			json.put("cpsId", agent);
			json.put("imei", MyApplication.imei);
			String back = unzip(doRequest(HttpUrl.normal_register_url,
					json.toString()));
			if (back != null) {
				JSONObject value = new JSONObject(back);
				String data = value.toString();
				df_result = gson.fromJson(data, RegisterResult.class);
				return df_result;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return df_result;
	}

	/**
	 * 忘记密码
	 *
	 * @param phone
	 * @param code
	 * @param password
	 * @param repassword
	 * @param agentId
	 * @return
	 */
	public YzmResult requestForgetPwdUrl(String phone, String code,
										 String password, String repassword, String agentId) {
		// Sends phone, both password fields, code under "yzm" and agentId under "cpsId". Unlike
		// the register calls it sends no imei. Empty YzmResult on failure.
		JSONObject json = null;
		Gson gson = new Gson();
		YzmResult df_result = new YzmResult();
		try {
			json = new JSONObject();
			json.put("appid", MyApplication.appId);
			json.put("phone", phone);
			json.put("password", password);
			json.put("repassword", repassword);
			json.put("yzm", code);
			json.put("cpsId", agentId);
			String back = unzip(doRequest(HttpUrl.forgetpwd_url, json.toString()));
			if (back != null) {
				JSONObject value = new JSONObject(back);
				String data = value.toString();
				df_result = gson.fromJson(data, YzmResult.class);
				return df_result;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return df_result;
	}

	/**
	 * 手机一键注册
	 *
	 * @return
	 */
	public YzmResult requestPhoneResgisterUrl(String phone, String code,
											  String pwd, String agentId) {
		// Sends phone and pwd, code under "yzm", agentId under "cpsId" and MyApplication.imei;
		// empty YzmResult on failure.
		JSONObject json = null;
		Gson gson = new Gson();
		YzmResult df_result = new YzmResult();
		try {
			json = new JSONObject();
			json.put("appid", MyApplication.appId);
			json.put("phone", phone);
			json.put("password", pwd);
			json.put("yzm", code);
			json.put("cpsId", agentId);
			json.put("imei", MyApplication.imei);
			String back = unzip(doRequest(HttpUrl.phone_register_url,
					json.toString()));
			if (back != null) {
				JSONObject value = new JSONObject(back);
				String data = value.toString();
				df_result = gson.fromJson(data, YzmResult.class);
				return df_result;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return df_result;
	}

	/**
	 * 礼包兑换码
	 *
	 * @param cid 礼包ID
	 * @param uid
	 * @return
	 */
	public GiftCode getCodeUrl(String cid, String uid, boolean ish5) {
		// Requests a code for cid and uid. ish5 sets "edition" to "3", otherwise "0", and the
		// endpoint stays the same. Empty GiftCode on failure.
		JSONObject json = null;
		Gson gson = new Gson();
		GiftCode df_result = new GiftCode();
		try {
			json = new JSONObject();
			json.put("appid", MyApplication.appId);
			json.put("cid", cid);
			json.put("uid", uid);
			if (ish5)
				json.put("edition", "3");
			else
				json.put("edition", "0");
			String back = unzip(doRequest(HttpUrl.getCode, json.toString()));
			if (back != null) {
				JSONObject value = new JSONObject(back);
				String data = value.toString();
				df_result = gson.fromJson(data, GiftCode.class);
				return df_result;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return df_result;
	}

	/**
	 * 领取运营添加游戏币
	 *
	 * @return
	 */
	public String getCoinAddPrize(String id, String number) {
		// Returns the decoded reply text without parsing it.
		JSONObject json = null;
		String df_result = "";
		try {
			json = new JSONObject();
			json.put("id", id);
			json.put("username", MyApplication.username);
			json.put("count", number);

			String back = unzip(doRequest(HttpUrl.get_coin_add_prize,
					json.toString()));
			// back is assigned even when null, so a failed request or unzip returns null. The
			// initial "" survives only if building the JSON throws.
			df_result = back;
		} catch (JSONException e) {
		}
		return df_result;
	}

	/**
	 * 绑定手机号
	 *
	 * @param uid
	 * @param phone
	 * @param code
	 * @return
	 */
	public BindResult getBindingUrl(String uid, String phone, String code) {
		// Sends uid and phone, with code under "yzm"; empty BindResult on failure.
		JSONObject json = null;
		Gson gson = new Gson();
		BindResult df_result = new BindResult();
		try {
			json = new JSONObject();
			json.put("appid", MyApplication.appId);
			json.put("uid", uid);
			json.put("phone", phone);
			json.put("yzm", code);
			String back = unzip(doRequest(HttpUrl.getBinding, json.toString()));
			if (back != null) {
				JSONObject value = new JSONObject(back);
				String data = value.toString();
				df_result = gson.fromJson(data, BindResult.class);
				return df_result;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return df_result;
	}

	/**
	 * 查询实名认证
	 *
	 * @param uid
	 * @return
	 */
	public CheckResult getAuthentication(String uid) {
		// Sends only uid, with no appid; empty CheckResult on failure.
		JSONObject json = null;
		Gson gson = new Gson();
		CheckResult df_result = new CheckResult();
		try {
			json = new JSONObject();
			json.put("uid", uid);
			String back = unzip(doRequest(HttpUrl.getAuthentication,
					json.toString()));
			if (back != null) {
				JSONObject value = new JSONObject(back);
				String data = value.toString();
				df_result = gson.fromJson(data, CheckResult.class);
				return df_result;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return df_result;
	}

	/**
	 * 实名认证
	 *
	 * @return
	 */
	public CheckResult setAuthentication(String uid, String id_card,
										 String name) {
		// Uses short keys: uid under "i", id_card under "id" and name under "r". The decoded reply
		// is logged before parsing; empty CheckResult on failure.
		JSONObject json = null;
		Gson gson = new Gson();
		CheckResult df_result = new CheckResult();
		try {
			json = new JSONObject();
			json.put("i", uid);
			json.put("id", id_card);
			json.put("r", name);
			String back = unzip(doRequest(HttpUrl.setAuthentication,
					json.toString()));
			if (back != null) {
				LogUtils.e(back);
				JSONObject value = new JSONObject(back);
				String data = value.toString();
				df_result = gson.fromJson(data, CheckResult.class);
				return df_result;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return df_result;
	}

	/**
	 * 修改昵称
	 *
	 * @return
	 */
	public YzmResult getChangeNameUrl(String uid, String name) {
		// Sends name for uid with MyApplication.appId.
		JSONObject json = null;
		Gson gson = new Gson();
		YzmResult df_result = new YzmResult();
		try {
			json = new JSONObject();
			json.put("appid", MyApplication.appId);
			json.put("uid", uid);
			json.put("name", name);
			String back = unzip(doRequest(HttpUrl.get_changename_url,
					json.toString()));
			if (back != null) {
				JSONObject value = new JSONObject(back);
				String data = value.toString();
				df_result = gson.fromJson(data, YzmResult.class);
				return df_result;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Any failure ends here, so callers get null rather than the empty YzmResult built at the
		// start.
		return null;
	}

	/**
	 * 查询是否是VIP用户
	 *
	 * @param uid
	 * @param username
	 * @return
	 */
	public VIPResult getCheckIsVip(String uid, String username) {
		// Sends uid and username with MyApplication.appId; empty VIPResult on failure.
		JSONObject json = null;
		Gson gson = new Gson();
		VIPResult df_result = new VIPResult();
		try {
			json = new JSONObject();
			json.put("appid", MyApplication.appId);
			json.put("uid", uid);
			json.put("username", username);
			String back = unzip(doRequest(HttpUrl.get_checkIsVip_url,
					json.toString()));
			if (back != null) {
				JSONObject value = new JSONObject(back);
				String data = value.toString();
				df_result = gson.fromJson(data, VIPResult.class);
				return df_result;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return df_result;
	}

	/**
	 * 金币数
	 *
	 * @param username
	 * @return
	 */
	public CheckPtbResult getptbGold(String username) {
		// Looks up by username alone; empty CheckPtbResult on failure.
		JSONObject json = null;
		Gson gson = new Gson();
		CheckPtbResult df_result = new CheckPtbResult();
		try {
			json = new JSONObject();
			json.put("username", username);
			String back = unzip(doRequest(HttpUrl.get_getptb_url,
					json.toString()));
			if (back != null) {
				JSONObject value = new JSONObject(back);
				String data = value.toString();
				df_result = gson.fromJson(data, CheckPtbResult.class);
				return df_result;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return df_result;
	}

	/**
	 * 修改密码
	 *
	 * @return
	 */
	public YzmResult setPassUrl(String oldPass, String newPass, String uid) {
		// Sends oldPass and newPass for uid. As in getChangeNameUrl, failure returns null, not the
		// empty default.
		JSONObject json = null;
		Gson gson = new Gson();
		YzmResult df_result = new YzmResult();
		try {
			json = new JSONObject();
			json.put("appid", MyApplication.appId);
			json.put("uid", uid);
			json.put("oldPass", oldPass);
			json.put("newPass", newPass);
			String back = unzip(doRequest(HttpUrl.set_pass_url, json.toString()));
			if (back != null) {
				JSONObject value = new JSONObject(back);
				String data = value.toString();
				df_result = gson.fromJson(data, YzmResult.class);
				return df_result;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 获取绑定手机号信息
	 *
	 * @return
	 */
	public CheckBindResult getcheckBindingUrl() {
		// Queries binding for MyApplication.id. Returns null when the request fails, when the
		// reply's "a" is "-1", or when "a" is missing, because get then throws JSONException. Gson
		// maps only the other replies.
		JSONObject json = null;
		Gson gson = new Gson();
		CheckBindResult df_result = new CheckBindResult();
		try {
			json = new JSONObject();
			json.put("uid", MyApplication.id);
			String back = unzip(doRequest(HttpUrl.getcheckBinding, json.toString()));
			if (back != null) {
				JSONObject value = new JSONObject(back);
				// equals compares against the String "-1", so it matches only when "a" holds that
				// string. A JSON number -1 is read as an Integer and does not match.
				if (value.get("a").equals("-1")) {
					return null;
				}
				String data = value.toString();
				df_result = gson.fromJson(data, CheckBindResult.class);
				return df_result;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 修改绑定手机信息
	 *
	 * @return
	 */
	public CancelBind getcancelBindingUrl(String yzm) {
		// Sends MyApplication.id and yzm to getchangeBinding; empty CancelBind on failure.
		JSONObject json = null;
		Gson gson = new Gson();
		CancelBind df_result = new CancelBind();
		try {
			json = new JSONObject();
			json.put("uid", MyApplication.id);
			json.put("yzm", yzm);
			String back = unzip(doRequest(HttpUrl.getchangeBinding, json.toString()));
			if (back != null) {
				JSONObject value = new JSONObject(back);
				String data = value.toString();
				df_result = gson.fromJson(data, CancelBind.class);
				return df_result;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return df_result;
	}

	/**
	 * 支付宝官方充值接口
	 *
	 * @return
	 */
	public ResultCode OfficialDeal(String pay, String ptb, String account,
								   String orderId, String channel, String productName, String proContent,
								   String returnUrl) {
		// Sends pay under "z", ptb under "b", account under "c", orderId under "x", channel under
		// "k", productName under "l", proContent under "y" and returnUrl under "tt" to
		// DEAL_Alipay, with no "j". parseAlipayJson reads the reply; null on failure.
		JSONObject rq = null;
		ResultCode result = null;

		try {
			rq = new JSONObject();

			rq.put("z", pay);
			rq.put("b", ptb);
			rq.put("c", account);
			rq.put("x", orderId);
			rq.put("k", channel);
			rq.put("l", productName);
			rq.put("y", proContent);
			rq.put("tt", returnUrl);

			String ss = unzip(doRequest(HttpUrl.DEAL_Alipay, rq.toString()));
			if (ss != null) {
				JSONObject jobj = new JSONObject(ss);
				result = new ResultCode();
				result.parseAlipayJson(jobj);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * 微信官方充值接口
	 *
	 * @return
	 */
	public ResultCode OfficialWXDeal(String payzx, String ptb, String account,
									 String orderid, String channel, String productName, String proContent,
									 String returnUrl) {
		// Uses the same keys as OfficialDeal plus "j" from MyApplication.appId, sent to
		// DEAL_WXPAY. parseAlipayJson also reads this reply, not parseWXJson.
		JSONObject rq = null;
		ResultCode result = null;

		try {
			rq = new JSONObject();

			rq.put("z", payzx);

			rq.put("b", ptb);

			rq.put("c", account);

			rq.put("j", MyApplication.appId);

			rq.put("x", orderid);

			rq.put("k", channel);

			rq.put("l", productName);

			rq.put("y", proContent);

			rq.put("tt", returnUrl);

			String ss = unzip(doRequest(HttpUrl.DEAL_WXPAY, rq.toString()));
			if (ss != null) {
				JSONObject jobj = new JSONObject(ss);
				result = new ResultCode();
				result.parseAlipayJson(jobj);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * 金猪支付接口
	 *
	 * @param payzx
	 * @param ptb
	 * @param account
	 * @param orderid
	 * @param channel
	 * @param productName
	 * @param proContent
	 * @param returnUrl
	 * @return
	 */
	public ResultCode chargeJZDeal(String payzx, String ptb, String account,
								   String orderid, String channel, String productName, String proContent,
								   String returnUrl) {
		// Sends the same body as OfficialDeal, without "j", to DEAL_JZPAY; null on failure.
		JSONObject rq = null;
		ResultCode result = null;

		try {
			rq = new JSONObject();

			rq.put("z", payzx);

			rq.put("b", ptb);

			rq.put("c", account);

			rq.put("x", orderid);

			rq.put("k", channel);

			rq.put("l", productName);

			rq.put("y", proContent);

			rq.put("tt", returnUrl);
			String ss = unzip(doRequest(HttpUrl.DEAL_JZPAY, rq.toString()));
			if (ss != null) {
				JSONObject jobj = new JSONObject(ss);
				result = new ResultCode();
				result.parseAlipayJson(jobj);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * 交易
	 */
	public void dealSell(String gid, String xiaohao_id, String uid, String deviceType,
						 String prices, String gathering, String title, String describe,
						 String secondary_code, String server, String yzm,
						 File[] file, final dealSellCallback myCallback) {

		// Builds one personal_image[] part per file, then enqueues the Retrofit dealSell call with
		// the form fields and a fixed "6" after server. Reports on myCallback as SumbitComplanit
		// does; file must not be null.
		MultipartBody.Part[] images;
		int i = 0;
		images = new MultipartBody.Part[file.length];
		for (File item : file) {
			RequestBody requestBody = RequestBody.create(
					MediaType.parse("multipart/form-data"), item);
			images[i] = MultipartBody.Part.createFormData(
					"personal_image[]", item.getName(), requestBody);
			i++;
		}

		Call<String> call3 = API.Retrofit().dealSell(gid, xiaohao_id, uid,
				deviceType, prices, gathering, title, describe, secondary_code, server, "6",
				yzm, images);
		call3.enqueue(new Callback<String>() {

			@Override
			public void onResponse(Call<String> call, retrofit2.Response<String> response) {
				// Retrofit leaves body() null for error statuses, so both error statuses and
				// missing bodies go to failure with "请求失败".
				String result = response.body();
				if (result == null) {
					myCallback.failure("请求失败");
					return;
				}
				try {
					JSONObject jsonobj = new JSONObject(result);
					ABCResult complaintResult = new ABCResult();
					complaintResult.setA(jsonobj.getString("a"));
					complaintResult.setB(jsonobj.getString("b"));
					complaintResult.setC(jsonobj.getString("c"));
					myCallback.success(complaintResult);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(Call<String> call, Throwable t) {
				LogUtils.d(t.toString());
				myCallback.failure("请求失败");
			}
		});
	}

	/**
	 * Result sink for the asynchronous multipart calls. success gets an ABCResult built from the
	 * reply's "a", "b" and "c"; failure gets a message. One method is called per request, except
	 * when a non-null reply lacks one of those keys, in which case neither is.
	 */
	public interface dealSellCallback {
		void success(ABCResult complaintResult);

		void failure(String errorMsg);
	}

	/**
	 * 交易修改
	 */
	public void dealSellModify(String gid, String xiaohao_id, String uid,
							   String deviceType, String prices, String gathering, String title,
							   String describe, String secondary_code, String server, String yzm,
							   String id, File[] file,
							   final dealSellCallback myCallback) {

		// Same parts, form fields and callback handling as dealSell, with id sent after yzm,
		// through dealSellModify.
		MultipartBody.Part[] images;
		int i = 0;
		images = new MultipartBody.Part[file.length];
		for (File item : file) {
			RequestBody requestBody = RequestBody.create(
					MediaType.parse("multipart/form-data"), item);
			images[i] = MultipartBody.Part.createFormData(
					"personal_image[]", item.getName(), requestBody);
			i++;
		}

		Call<String> call3 = API.Retrofit().dealSellModify(gid, xiaohao_id, uid,
				deviceType, prices, gathering, title, describe, secondary_code, server, "6",
				yzm, id, images);
		call3.enqueue(new Callback<String>() {

			@Override
			public void onResponse(Call<String> call, retrofit2.Response<String> response) {
				String result = response.body();
				if (result == null) {
					myCallback.failure("请求失败");
					return;
				}
				try {
					JSONObject jsonobj = new JSONObject(result);
					ABCResult complaintResult = new ABCResult();
					complaintResult.setA(jsonobj.getString("a"));
					complaintResult.setB(jsonobj.getString("b"));
					complaintResult.setC(jsonobj.getString("c"));
					myCallback.success(complaintResult);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(Call<String> call, Throwable t) {
				LogUtils.d(t.toString());
				myCallback.failure("请求失败");
			}
		});
	}


	/**
	 * 回收
	 */
	public void dealRecycle(String gid, String xiaohao_id, String uid,
							String deviceType, String prices, String gathering, String title,
							String describe, String secondary_code, String server, String yzm,
							File[] file, final dealSellCallback myCallback) {

		// Same parts, form fields and callback handling as dealSell, sent through dealRecycle.
		MultipartBody.Part[] images;
		int i = 0;
		images = new MultipartBody.Part[file.length];
		for (File item : file) {
			RequestBody requestBody = RequestBody.create(
					MediaType.parse("multipart/form-data"), item);
			images[i] = MultipartBody.Part.createFormData(
					"personal_image[]", item.getName(), requestBody);
			i++;
		}
		Call<String> call3 = API.Retrofit().dealRecycle(gid, xiaohao_id, uid,
				deviceType, prices, gathering, title, describe, secondary_code, server, "6",
				yzm, images);
		call3.enqueue(new Callback<String>() {

			@Override
			public void onResponse(Call<String> call, retrofit2.Response<String> response) {
				String result = response.body();
				if (result == null) {
					myCallback.failure("请求失败");
					return;
				}
				try {
					JSONObject jsonobj = new JSONObject(result);
					ABCResult complaintResult = new ABCResult();
					complaintResult.setA(jsonobj.getString("a"));
					complaintResult.setB(jsonobj.getString("b"));
					complaintResult.setC(jsonobj.getString("c"));
					myCallback.success(complaintResult);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(Call<String> call, Throwable t) {
				LogUtils.d(t.toString());
				myCallback.failure("请求失败");
			}
		});
	}

	/**
	 * 修改（回收）
	 */
	public void dealRecycleModify(String gid, String xiaohao_id, String uid,
								  String deviceType, String prices, String gathering, String title,
								  String describe, String secondary_code, String server, String yzm,
								  String id, File[] file,
								  final dealSellCallback myCallback) {

		// Same as dealRecycle with id sent after yzm, through dealRecycleModify.
		MultipartBody.Part[] images;
		int i = 0;
		images = new MultipartBody.Part[file.length];
		for (File item : file) {
			RequestBody requestBody = RequestBody.create(
					MediaType.parse("multipart/form-data"), item);
			images[i] = MultipartBody.Part.createFormData(
					"personal_image[]", item.getName(), requestBody);
			i++;
		}
		Call<String> call3 = API.Retrofit().dealRecycleModify(gid, xiaohao_id, uid,
				deviceType, prices, gathering, title, describe, secondary_code, server, "6",
				yzm, id, images);
		call3.enqueue(new Callback<String>() {

			@Override
			public void onResponse(Call<String> call, retrofit2.Response<String> response) {
				String result = response.body();
				if (result == null) {
					myCallback.failure("请求失败");
					return;
				}
				try {
					JSONObject jsonobj = new JSONObject(result);
					ABCResult complaintResult = new ABCResult();
					complaintResult.setA(jsonobj.getString("a"));
					complaintResult.setB(jsonobj.getString("b"));
					complaintResult.setC(jsonobj.getString("c"));
					myCallback.success(complaintResult);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(Call<String> call, Throwable t) {
				LogUtils.d(t.toString());
				myCallback.failure("请求失败");
			}
		});
	}

	/**
	 * 提问问答
	 *
	 * @param gid
	 * @param pid
	 * @param content
	 * @return
	 */
	public WriteCommentResult sendQuestionUrl(String gid, String pid,
											  String content) {
		// Posts through send_gamedetailcomments_url with "type1" set to the string "5" and no
		// "edition" key; empty WriteCommentResult on failure.
		JSONObject json = null;
		Gson gson = new Gson();
		WriteCommentResult df_result = new WriteCommentResult();
		try {
			json = new JSONObject();
			json.put("gid", gid);
			json.put("pid", pid);
			json.put("content", content);
			json.put("uid", MyApplication.id);
			json.put("appid", MyApplication.appId);
			json.put("username", MyApplication.username);
			json.put("type1", "5");
			String back = unzip(doRequest(HttpUrl.send_gamedetailcomments_url,
					json.toString()));
			if (back != null) {
				JSONObject value = new JSONObject(back);
				String data = value.toString();
				df_result = gson.fromJson(data, WriteCommentResult.class);
				return df_result;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return df_result;
	}

	/**
	 * 提问问答
	 *
	 * @param gid
	 * @param pid
	 * @param content
	 * @return
	 */
	public WriteCommentResult H5sendQuestionUrl(String gid, String pid,
												String content) {
		// Sends the same body as sendQuestionUrl to send_h5gamedetailcomment_url instead.
		JSONObject json = null;
		Gson gson = new Gson();
		WriteCommentResult df_result = new WriteCommentResult();
		try {
			json = new JSONObject();
			json.put("gid", gid);
			json.put("pid", pid);
			json.put("content", content);
			json.put("uid", MyApplication.id);
			json.put("appid", MyApplication.appId);
			json.put("username", MyApplication.username);
			json.put("type1", "5");
			String back = unzip(doRequest(HttpUrl.send_h5gamedetailcomment_url,
					json.toString()));
			if (back != null) {
				JSONObject value = new JSONObject(back);
				String data = value.toString();
				df_result = gson.fromJson(data, WriteCommentResult.class);
				return df_result;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return df_result;
	}

	/**
	 * 获取答主回答的列表
	 *
	 * @param
	 * @return
	 */
	public CommentsResult getAnswerList(int pagecode, String gid, String id) {
		// Sends the same request as getSecondCommentUrl plus "type1" "5".
		JSONObject json = null;
		Gson gson = new Gson();
		CommentsResult df_result = new CommentsResult();
		try {
			json = new JSONObject();
			json.put("gid", gid);
			json.put("pagecode", pagecode);
			json.put("comments_id", id);
			json.put("uid", MyApplication.id);
			json.put("appid", MyApplication.appId);
			json.put("username", MyApplication.username);
			json.put("type1", "5");
			// The reply is read raw with dorequest, like the other comment lists; empty
			// CommentsResult on failure.
			String back = dorequest(doRequest(
					HttpUrl.get_Segamedetailcomments_url, json.toString()));
			if (back != null) {
				JSONObject value = new JSONObject(back);
				String data = value.toString();
				df_result = gson.fromJson(data, CommentsResult.class);
				return df_result;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return df_result;
	}

	/**
	 * 领取积分
	 */
	public ABResult AchieveTask(String tid, String id) {
		// Sends tid and id with MyApplication.username and appId. Returns null on failure, unlike
		// mallgetTaskUrl, which returns an empty object.
		JSONObject rq = null;
		ABResult result = null;
		try {
			rq = new JSONObject();
			rq.put("tid", tid);
			rq.put("id", id);
			rq.put("username", MyApplication.username);
			rq.put("appid", MyApplication.appId);

			String ss = unzip(doRequest(HttpUrl.ACHIEVE_TASK, rq.toString()));
			if (ss != null) {
				JSONObject jobj = new JSONObject(ss);
				Gson gson = new Gson();
				result = gson.fromJson(jobj.toString(), ABResult.class);
			}

		} catch (JSONException e) {
			LogUtils.e("领取积分数据解析异常");
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * 领取任务
	 */
	public ABCResult AcceptTask(String before) {
		// Sends the before argument under "tid" with the current username and appId; null on
		// failure.
		JSONObject rq = null;
		ABCResult result = null;
		try {
			rq = new JSONObject();
			rq.put("tid", before);
			rq.put("username", MyApplication.username);
			rq.put("appid", MyApplication.appId);

			String ss = unzip(doRequest(HttpUrl.accept_try_task, rq.toString()));
			if (ss != null) {
				JSONObject jobj = new JSONObject(ss);
				Gson gson = new Gson();
				result = gson.fromJson(jobj.toString(), ABCResult.class);
			}

		} catch (JSONException e) {
			LogUtils.e("领取任务数据解析异常");
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * 领取奖励
	 */
	public ABCResult getReward(String before) {
		// Sends the same body as AcceptTask to get_task_reward; null on failure.
		JSONObject rq = null;
		ABCResult result = null;
		try {
			rq = new JSONObject();
			rq.put("tid", before);
			rq.put("username", MyApplication.username);
			rq.put("appid", MyApplication.appId);

			String ss = unzip(doRequest(HttpUrl.get_task_reward, rq.toString()));
			if (ss != null) {
				JSONObject jobj = new JSONObject(ss);
				Gson gson = new Gson();
				result = gson.fromJson(jobj.toString(), ABCResult.class);
			}

		} catch (JSONException e) {
			LogUtils.e("领取任务奖励数据解析异常");
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * 视频点赞
	 *
	 * @param id
	 * @return
	 */
	public ABCResult setVideoGood(String id) {
		// Sends id under "resource_id" with MyApplication.id and appId; null on failure.
		JSONObject rq = null;
		ABCResult result = null;
		try {
			rq = new JSONObject();
			rq.put("resource_id", id);
			rq.put("uid", MyApplication.id);
			rq.put("appid", MyApplication.appId);

			String ss = unzip(doRequest(HttpUrl.set_video_good, rq.toString()));
			if (ss != null) {
				JSONObject jobj = new JSONObject(ss);
				Gson gson = new Gson();
				result = gson.fromJson(jobj.toString(), ABCResult.class);
			}

		} catch (JSONException e) {
			LogUtils.e("点赞数据解析异常");
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * 帖子图片上传
	 *
	 * @param pic
	 * @param myCallback
	 */
	@Deprecated//已过期
	public void uploadPostPic(File[] pic, final headPortraitLoadCallback myCallback) {
		// Uploads several images with MyApplication.id, as uploadPortrait does for one, and passes
		// the reply's "c" to success.
		MultipartBody.Part[] images;
		int i = 0;
		images = new MultipartBody.Part[pic.length];
		for (File item : pic) {
			RequestBody requestBody = RequestBody.create(
					MediaType.parse("multipart/form-data"), item);
			images[i] = MultipartBody.Part.createFormData(
					"personal_image[]", item.getName(), requestBody);
			i++;
		}
		RequestBody id = RequestBody.create(null, MyApplication.id);
		Call<String> call3 = API.Retrofit().uploadPostPic(id, images);
		call3.enqueue(new Callback<String>() {
			@Override
			public void onResponse(Call<String> call, retrofit2.Response<String> response) {
				String bm = response.body();
				try {
					LogUtils.e("帖子上传图片" + bm);
					// A null body is not checked first here. new JSONObject(null) throws, and the
					// broad catch turns that, or a missing "c", into failure with the exception's
					// message.
					JSONObject jsonobj = new JSONObject(bm);
					String url = jsonobj.getString("c");
					myCallback.success(url);
				} catch (Exception e) {
					myCallback.failure(e.getLocalizedMessage());
				}
			}

			@Override
			public void onFailure(Call<String> call, Throwable t) {
				myCallback.failure("请求失败");
			}
		});
	}


	/**
	 * Sends MyApplication.username alone and logs the decoded reply, null included, before Gson
	 * maps it; null on failure.
	 */
	public VipStatus getVipStatus() {
		JSONObject rq = null;
		VipStatus result = null;
		try {
			rq = new JSONObject();
			rq.put("username", MyApplication.username);
			String ss = unzip(doRequest(HttpUrl.GET_VIP_STATUS, rq.toString()));
			LogUtils.e("月卡状态" + ss);
			if (ss != null) {
				JSONObject jobj = new JSONObject(ss);
				Gson gson = new Gson();
				result = gson.fromJson(jobj.toString(), VipStatus.class);
			}

		} catch (JSONException e) {
			LogUtils.e("获取vip状态异常");
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * Sends the same body as getVipStatus to GET_VIP_REWARD; null on failure.
	 */
	public ABResult getVipReward() {
		JSONObject rq = null;
		ABResult result = null;
		try {
			rq = new JSONObject();
			rq.put("username", MyApplication.username);
			String ss = unzip(doRequest(HttpUrl.GET_VIP_REWARD, rq.toString()));
			if (ss != null) {
				JSONObject jobj = new JSONObject(ss);
				Gson gson = new Gson();
				result = gson.fromJson(jobj.toString(), ABResult.class);
			}

		} catch (JSONException e) {
			LogUtils.e("获取vip奖励异常");
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * Sends MyApplication.username, the password from Util.getPwd and the agent id from
	 * APPUtil.getAgentId. It is the only method that also catches Gson's JsonSyntaxException;
	 * elsewhere that runtime exception reaches the caller.
	 */
	public ABResult checkUser() {
		JSONObject rq = new JSONObject();
		ABResult result = null;

		try {
			rq.put("username", MyApplication.username);

			// Util.getPwd and APPUtil.getAgentId both take the static ctx, so getInstance must
			// have run with a non-null context first.
			rq.put("password", Util.getPwd(ctx));

			rq.put("cpsId", APPUtil.getAgentId(ctx));


			String ss = unzip(doRequest(HttpUrl.URL_CHECK_USER, rq
					.toString()));
			if (ss != null) {
				JSONObject jobj = new JSONObject(ss);
				Gson gson = new Gson();
				result = gson.fromJson(jobj.toString(), ABResult.class);
			}

		} catch (JSONException | JsonSyntaxException e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * Result sink for image uploads: success gets the string from the reply's "c", failure gets a
	 * message.
	 */
	public interface headPortraitLoadCallback {
		void success(String url);

		void failure(String errorMsg);
	}
}
