/*
 * Lists, as static data, the calls that can be sent across the bridge in the union2pc direction,
 * with one BridgeMethodProperties entry for each callable overload. Each entry pairs a fully
 * qualified interface name with its simple name and passes the method name twice. It then maps
 * each zero-based parameter position to a ParamProperties holding the parameter's name and its
 * type as source text. Primitives therefore appear as "int" or "long", and generic types keep
 * their full argument list.
 */
package com.duowan.mobile.unionpcbridge;

import com.duowan.mobile.annotation.BridgeMethodProperties;
import com.duowan.mobile.annotation.ParamProperties;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Has no methods or instance fields; its only member is the static list below, built once when the
 * class loads.
 */
public class BridgeMethodList {

	/* className:union to pc CLASS名字
	 * clsSimpleName:union to pc CLASS的getSimpleName
	 * methodName:方法名字
     */
	public static List<BridgeMethodProperties> union2PCMethods = Arrays.asList(
		new BridgeMethodProperties("com.teldafen.mobile.yyanchorpc.union2pc.IAREffectPlayer",
			"IAREffectPlayer",
			"ARCapReq",
			"ARCapReq",
			new HashMap<Integer, ParamProperties>(){
				{
				}
			}
		),
		new BridgeMethodProperties("com.teldafen.mobile.yyanchorpc.union2pc.IAREffectPlayer",
			"IAREffectPlayer",
			"startPlayAREffect",
			"startPlayAREffect",
			new HashMap<Integer, ParamProperties>(){
				{
					// Each map is filled by double-brace initialization: an anonymous HashMap
					// subclass whose instance initializer calls put. Key 0 is the first parameter,
					// key 1 the second, and so on.
					put(0, new ParamProperties ("type", "int"));
					put(1, new ParamProperties ("priority", "int"));
					put(2, new ParamProperties ("path", "java.lang.String"));
					put(3, new ParamProperties ("dir", "java.lang.String"));
				}
			}
		),
		new BridgeMethodProperties("com.teldafen.mobile.yyanchorpc.union2pc.IAREffectPlayer",
			"IAREffectPlayer",
			"startPlayAREffect",
			"startPlayAREffect",
			new HashMap<Integer, ParamProperties>(){
				{
					// Same class and method name as the entry above but five parameters, so the
					// list holds one entry per overload. Positions 0 to 2 repeat the
					// four-parameter form; only the tail differs, with effect and password in
					// place of dir.
					put(0, new ParamProperties ("type", "int"));
					put(1, new ParamProperties ("priority", "int"));
					put(2, new ParamProperties ("path", "java.lang.String"));
					put(3, new ParamProperties ("effect", "java.lang.String"));
					put(4, new ParamProperties ("password", "java.lang.String"));
				}
			}
		),
		new BridgeMethodProperties("com.teldafen.mobile.yyanchorpc.union2pc.IAREffectPlayer",
			"IAREffectPlayer",
			"stopPlayAREffect",
			"stopPlayAREffect",
			new HashMap<Integer, ParamProperties>(){
				{
					put(0, new ParamProperties ("type", "int"));
					put(1, new ParamProperties ("path", "java.lang.String"));
				}
			}
		),
		new BridgeMethodProperties("com.teldafen.mobile.yyanchorpc.union2pc.IAREffectPlayer",
			"IAREffectPlayer",
			"stopPlayAREffect",
			"stopPlayAREffect",
			new HashMap<Integer, ParamProperties>(){
				{
					// Second stopPlayAREffect overload: positions 0 and 1 match the two-parameter
					// entry above, and position 2 adds effect.
					put(0, new ParamProperties ("type", "int"));
					put(1, new ParamProperties ("path", "java.lang.String"));
					put(2, new ParamProperties ("effect", "java.lang.String"));
				}
			}
		),
		new BridgeMethodProperties("com.teldafen.mobile.yyanchorpc.union2pc.IVideoPublisher",
			"IVideoPublisher",
			"setSid",
			"setSid",
			new HashMap<Integer, ParamProperties>(){
				{
					// The type text is the primitive name "long", not "java.lang.Long", in the
					// same way the int parameters elsewhere are written.
					put(0, new ParamProperties ("sid", "long"));
				}
			}
		),
		new BridgeMethodProperties("com.teldafen.mobile.yyanchorpc.union2pc.IVideoPublisher",
			"IVideoPublisher",
			"startPublish",
			"startPublish",
			new HashMap<Integer, ParamProperties>(){
				{
					put(0, new ParamProperties ("videoStreamName", "java.lang.String"));
					put(1, new ParamProperties ("audioStreamName", "java.lang.String"));
				}
			}
		),
		new BridgeMethodProperties("com.teldafen.mobile.yyanchorpc.union2pc.IVideoPublisher",
			"IVideoPublisher",
			"stopPublish",
			"stopPublish",
			new HashMap<Integer, ParamProperties>(){
				{
				}
			}
		),
		new BridgeMethodProperties("com.teldafen.mobile.yyanchorpc.union2pc.ICameraPreview",
			"ICameraPreview",
			"startPreview",
			"startPreview",
			new HashMap<Integer, ParamProperties>(){
				{
				}
			}
		),
		new BridgeMethodProperties("com.teldafen.mobile.yyanchorpc.union2pc.ICameraPreview",
			"ICameraPreview",
			"stopPreview",
			"stopPreview",
			new HashMap<Integer, ParamProperties>(){
				{
				}
			}
		),
		new BridgeMethodProperties("com.teldafen.mobile.yyanchorpc.union2pc.ICameraPreview",
			"ICameraPreview",
			"setVideoEncodeParam",
			"setVideoEncodeParam",
			new HashMap<Integer, ParamProperties>(){
				{
					// The integer keys, not the order of the put calls, fix each parameter's
					// position, since a HashMap keeps no order of its own.
					put(0, new ParamProperties ("width", "int"));
					put(1, new ParamProperties ("height", "int"));
					put(2, new ParamProperties ("rate", "int"));
					put(3, new ParamProperties ("fps", "int"));
					put(4, new ParamProperties ("encoderId", "int"));
				}
			}
		),
		new BridgeMethodProperties("com.teldafen.mobile.yyanchorpc.union2pc.ICameraPreview",
			"ICameraPreview",
			"setLayout",
			"setLayout",
			new HashMap<Integer, ParamProperties>(){
				{
					put(0, new ParamProperties ("count", "int"));
					put(1, new ParamProperties ("width", "int"));
					put(2, new ParamProperties ("height", "int"));
					// The generic type is written out with its element type. The nested
					// RenderLayoutItem is joined to ICameraPreview with a dot, as in source code,
					// not with the dollar sign of a binary name.
					put(3, new ParamProperties ("layout", "java.util.List<com.teldafen.mobile.yyanchorpc.union2pc.ICameraPreview.RenderLayoutItem>"));
				}
			}
		),
		new BridgeMethodProperties("com.teldafen.mobile.yyanchorpc.union2pc.IPCChannelInitializer",
			"IPCChannelInitializer",
			"pcChannelInitReq",
			"pcChannelInitReq",
			new HashMap<Integer, ParamProperties>(){
				{
					put(0, new ParamProperties ("packagename", "java.lang.String"));
					put(1, new ParamProperties ("classname", "java.lang.String"));
					put(2, new ParamProperties ("action", "java.lang.String"));
				}
			}
		),
		new BridgeMethodProperties("com.teldafen.mobile.yyanchorpc.union2pc.IPCChannelInitializer",
			"IPCChannelInitializer",
			"init",
			"init",
			new HashMap<Integer, ParamProperties>(){
				{
					put(0, new ParamProperties ("appid", "int"));
					put(1, new ParamProperties ("scene", "int"));
					put(2, new ParamProperties ("uid", "long"));
				}
			}
		),
		new BridgeMethodProperties("com.teldafen.mobile.yyanchorpc.union2pc.IPCLianmai",
			"IPCLianmai",
			"subscribe",
			"subscribe",
			new HashMap<Integer, ParamProperties>(){
				{
					// Both positions carry the same List<PCStreamInfo> type text, so only the key
					// tells streams from groups.
					put(0, new ParamProperties ("streams", "java.util.List<com.teldafen.mobile.yyanchorpc.union2pc.PCStreamInfo>"));
					put(1, new ParamProperties ("groups", "java.util.List<com.teldafen.mobile.yyanchorpc.union2pc.PCStreamInfo>"));
				}
			}
		)
	);
	
}
