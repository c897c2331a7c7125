/*
 * Takes calls arriving from the pc side as a method name plus a map from zero-based positions to
 * argument objects, and forwards each call to a matching listener object. The static
 * pc2UnionMethods list describes the same six methods, with the positions and types that
 * onReceivePCMsg casts to. onReceivePCMsg creates the listener for a method on first use and keeps
 * it in realObjList under that method name. Later messages for the same name reach that instance
 * until onClear empties the cache, and a name outside the dispatch chain raises an Exception.
 */
package com.duowan.mobile.unionpcbridge;

import com.duowan.mobile.annotation.BridgeMethodProperties;
import com.duowan.mobile.annotation.ParamProperties;
import com.teldafen.mobile.yyanchorpc.PCInitUtil;
import com.teldafen.mobile.yyanchorpc.pc2union.AREffectStateListener;
import com.teldafen.mobile.yyanchorpc.pc2union.CameraStateListener;
import com.teldafen.mobile.yyanchorpc.pc2union.LianmaiStateListener;
import com.teldafen.mobile.yyanchorpc.pc2union.PublishStateListener;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PCMsgListener {
	/* className:pc to union CLASS名字
	 * clsSimpleName:pc to union CLASS的getSimpleName
	 * methodName:方法名字
     */
	public static List<BridgeMethodProperties> pc2UnionMethods = Arrays.asList(
		new BridgeMethodProperties("com.teldafen.mobile.yyanchorpc.pc2union.AREffectStateListener",
			"AREffectStateListener",
			"onARCapability",
			"onARCapability",
			new HashMap<Integer, ParamProperties>(){
				{
					// The onARCapability branch below casts position 0 to Integer and position 1
					// to String, so this entry and that branch must change together.
					put(0, new ParamProperties ("cap", "int"));
					put(1, new ParamProperties ("error", "java.lang.String"));
				}
			}
		),
		new BridgeMethodProperties("com.teldafen.mobile.yyanchorpc.pc2union.AREffectStateListener",
			"AREffectStateListener",
			"ARCapRsp",
			"ARCapRsp",
			new HashMap<Integer, ParamProperties>(){
				{
					put(0, new ParamProperties ("cap", "int"));
				}
			}
		),
		new BridgeMethodProperties("com.teldafen.mobile.yyanchorpc.pc2union.CameraStateListener",
			"CameraStateListener",
			"onCameraStatus",
			"onCameraStatus",
			new HashMap<Integer, ParamProperties>(){
				{
					put(0, new ParamProperties ("status", "int"));
				}
			}
		),
		new BridgeMethodProperties("com.teldafen.mobile.yyanchorpc.pc2union.PublishStateListener",
			"PublishStateListener",
			"onPublishState",
			"onPublishState",
			new HashMap<Integer, ParamProperties>(){
				{
					put(0, new ParamProperties ("streamName", "java.lang.String"));
					put(1, new ParamProperties ("status", "int"));
				}
			}
		),
		new BridgeMethodProperties("com.teldafen.mobile.yyanchorpc.pc2union.LianmaiStateListener",
			"LianmaiStateListener",
			"onSubscribeState",
			"onSubscribeState",
			new HashMap<Integer, ParamProperties>(){
				{
					put(0, new ParamProperties ("appid", "int"));
					put(1, new ParamProperties ("streamName", "java.lang.String"));
					put(2, new ParamProperties ("status", "int"));
				}
			}
		),
		new BridgeMethodProperties("com.teldafen.mobile.yyanchorpc.PCInitUtil",
			"PCInitUtil",
			"pcChannelInitRsp",
			"pcChannelInitRsp",
			new HashMap<Integer, ParamProperties>(){
				{
					put(0, new ParamProperties ("code", "int"));
					put(1, new ParamProperties ("msg", "java.lang.String"));
				}
			}
		)
	);  

	/**
	 * Cache keyed by method name, not by listener class: onARCapability and ARCapRsp both use
	 * AREffectStateListener, yet each key gets its own instance.
	 */
	public Map<String,Object> realObjList = new HashMap<String,Object>();
	
	/**
	 * After this call, the next message for any method builds a new listener object.
	 */
	public void onClear() {
		realObjList.clear();
	}

	/**
	 * method must not be null, because method.equals is called on it first. Each argument is cast
	 * to the type its branch needs, so a value of another type throws ClassCastException, and a
	 * missing position reads as null. Example: method "onPublishState" with realParams {0:"main",
	 * 1:2} calls onPublishState("main", 2) on the cached or newly created PublishStateListener.
	 */
	public void onReceivePCMsg(String method, Map<Integer,Object> realParams) throws Exception {
		if (method.equals("onARCapability")) {
			if(realObjList.containsKey("onARCapability")) {
				((AREffectStateListener)realObjList.get("onARCapability")).onARCapability((Integer)realParams.get(0), (String)realParams.get(1));
			} else {
				// First message for this name: the listener is stored before the call, so it stays
				// cached even if the call throws.
				AREffectStateListener realObj = new AREffectStateListener();
				realObjList.put("onARCapability",realObj);
				realObj.onARCapability((Integer)realParams.get(0), (String)realParams.get(1));
			}
		}
		else if (method.equals("ARCapRsp")) {
			// Checks its own key, so a listener cached under onARCapability is not reused here.
			if(realObjList.containsKey("ARCapRsp")) {
				((AREffectStateListener)realObjList.get("ARCapRsp")).ARCapRsp((Integer)realParams.get(0));
			} else {
				AREffectStateListener realObj = new AREffectStateListener();
				realObjList.put("ARCapRsp",realObj);
				realObj.ARCapRsp((Integer)realParams.get(0));
			}
		}
		else if (method.equals("onCameraStatus")) {
			if(realObjList.containsKey("onCameraStatus")) {
				((CameraStateListener)realObjList.get("onCameraStatus")).onCameraStatus((Integer)realParams.get(0));
			} else {
				CameraStateListener realObj = new CameraStateListener();
				realObjList.put("onCameraStatus",realObj);
				realObj.onCameraStatus((Integer)realParams.get(0));
			}
		}
		else if (method.equals("onPublishState")) {
			if(realObjList.containsKey("onPublishState")) {
				((PublishStateListener)realObjList.get("onPublishState")).onPublishState((String)realParams.get(0), (Integer)realParams.get(1));
			} else {
				PublishStateListener realObj = new PublishStateListener();
				realObjList.put("onPublishState",realObj);
				realObj.onPublishState((String)realParams.get(0), (Integer)realParams.get(1));
			}
		}
		else if (method.equals("onSubscribeState")) {
			// Passes three arguments in the order appid, streamName, status, matching the
			// onSubscribeState entry in pc2UnionMethods.
			if(realObjList.containsKey("onSubscribeState")) {
				((LianmaiStateListener)realObjList.get("onSubscribeState")).onSubscribeState((Integer)realParams.get(0), (String)realParams.get(1), (Integer)realParams.get(2));
			} else {
				LianmaiStateListener realObj = new LianmaiStateListener();
				realObjList.put("onSubscribeState",realObj);
				realObj.onSubscribeState((Integer)realParams.get(0), (String)realParams.get(1), (Integer)realParams.get(2));
			}
		}
		else if (method.equals("pcChannelInitRsp")) {
			if(realObjList.containsKey("pcChannelInitRsp")) {
				((PCInitUtil)realObjList.get("pcChannelInitRsp")).pcChannelInitRsp((Integer)realParams.get(0), (String)realParams.get(1));
			} else {
				// PCInitUtil is created and cached the same way as the listener classes.
				PCInitUtil realObj = new PCInitUtil();
				realObjList.put("pcChannelInitRsp",realObj);
				realObj.pcChannelInitRsp((Integer)realParams.get(0), (String)realParams.get(1));
			}
		}
		else {
			// Any name not matched above ends here, including one that differs only in letter
			// case, since equals is case-sensitive.
			throw new Exception(method + " method not annotated with @PC2Union");
		}
	}
}
