/*
 * Loads one sound effect into a SoundPool and plays it at the device's current music volume. init
 * must run before playSound does anything, since playSound returns early while the pool is null.
 * release drops the pool, and calling init again builds a fresh one.
 */
package com.zentarex.widget;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.sylevo.caibowin.R;
import com.zentarex.common.util.log.Logger;

import java.util.HashMap;

public class SoundPoolManager {
	private SoundPool soundPool;//声音池  
	private HashMap<Integer, Integer> soundIds;//声音池中声音ID和自定义声音ID映射  
	private Context context;
	private boolean enabled=true;
	
	/** 
	 * 构造方法 
	 *  
	 * @param ctx 上下文 
	 *  
	 */    
	public SoundPoolManager(Context ctx) {  
	    context = ctx;   
	}  
	  
	/** 
	 * 加载声音池 
	 */  
	public void init() {  
		if (!enabled) return;
	    Logger.log("SoundPoolSoundManager","Initializing new SoundPool");
	    release();
	    
	    // Allows up to 15 simultaneous streams on the music stream; the loaded sample is
	    // registered under the custom ID 1.
	    soundPool = new SoundPool(15, AudioManager.STREAM_MUSIC, 100);  
	    soundIds = new HashMap<Integer, Integer>();        
	    // 这里加载声音，并放到声音池里  
	    soundIds.put(1, soundPool.load(context, R.raw.score2, 1));
	  
	    Logger.log("SoundPoolSoundManager","SoundPool initialized");
	}  
	      
	/** 
	 * 播放方法 
	 *  
	 * @param i 播放的声音ID 
	 */  
	public void playSound(int i) {  
		if (soundPool==null) return;
		
		Logger.log("SoundPoolSoundManager","Playing Sound "+i);
		AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Relative volume: for example, music volume 5 of max 15 gives 0.33 for both channels. IDs
        // never registered in init are ignored.
        float volume = (float) am.getStreamVolume(AudioManager.STREAM_MUSIC) / am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        if(soundIds.get(i)!=null)
        	soundPool.play(soundIds.get(i), volume, volume, 1, 0, 1f);

	}
	      
	/** 
	 * 注销方法 
	 *  
	 */    
	public void release(){       
		if (soundPool!=null){
			Logger.log("SoundPoolSoundManager","Closing SoundPool");
			soundPool.release();
			soundPool = null;
			Logger.log("SoundPoolSoundManager","SoundPool closed");
		}
	}
}
