/*
 * Fills int arrays with draws from java.util.Random, with or without repeats. Values run from 1 up
 * to num; indexes run from 0 to below num. Each method loops until its last slot no longer holds
 * the empty marker: 0 for values, -1 for indexes. Each method throws RandomRangeException when num
 * < count.
 */
package com.zentarex.common;

import java.util.Random;

public class RandomUtil {
	
	// 判断数组前length个元素中是否包含指定的元素
	private static boolean contains(int a, int[] targets,int length) {
		boolean isContains = false; 
		for(int i=0; i<length; i++){ 
			if(a == targets[i]){ 
				isContains = true; 
				break; 
			} 
		} 
		return isContains; 
	}
	
	// 生成count个1到num之间的随机数，不可以重复
	public static int[] generateUniqueRandoms(int count, int num) throws RandomRangeException {
		int[] myintegars = new int[count];
		// 用来保存已经生成过的随机数字，如果有重复的就重新生成
		int[] saveUniqueIntegars = new int[count];
		// 用于控制循环
		boolean newFlag = true;
		// 用于定位一维数组的下标
		int p = 0;
		if(num < count){
			throw new RandomRangeException("随机数取值范围不可以小于生成随机数个数");
		}else{
			while (newFlag) {
				Random random = new Random();
				// Duplicates are redrawn. For example, count 3 and num 5 with draws 4, 4, 2, 5
				// gives [4, 2, 5]. The closer count gets to num, the more draws are rejected.
				int a = random.nextInt(num) + 1;
				if (saveUniqueIntegars[saveUniqueIntegars.length - 1] == 0) {
					if (!contains(a, saveUniqueIntegars,p)) {
						saveUniqueIntegars[p] = a;
						p++;
					}
				} else {
					newFlag = false;
				}
			}
			return saveUniqueIntegars;
		}
	}
		
	public static int[] generateUniqueIndexes(int count, int num) throws RandomRangeException {
		// 用来保存已经生成过的随机数字，如果有重复的就重新生成
		int[] saveUniqueIntegars = new int[count];
		// -1 marks an empty slot because 0 is a valid index.
		for(int f=0; f<saveUniqueIntegars.length; f++){
			saveUniqueIntegars[f] = -1;
		}
		// 用于控制循环
		boolean newFlag = true;
		// 用于定位一维数组的下标
		int p = 0;
		if(num < count){
			throw new RandomRangeException("随机数取值范围不可以小于生成随机数个数");
		}else{
			while (newFlag) {
				Random random = new Random();
				int a = random.nextInt(num);
				if (saveUniqueIntegars[saveUniqueIntegars.length - 1] == -1) {
					if (!contains(a, saveUniqueIntegars,p)) {
						saveUniqueIntegars[p] = a;
						p++;
					}
				} else {
					newFlag = false;
				}
			}
			return saveUniqueIntegars;
		}
	}
	
	// 生成count个1到num之间的随机数，可以重复
	public static int[] generateRandoms(int count, int num) throws RandomRangeException {
		int[] myintegars = new int[count];
		boolean newFlag = true;
		int p = 0;
		Random random = new Random();
		// The range check applies even though repeats are allowed, so count 4 with num 3 throws.
		if(num < count){
			throw new RandomRangeException("随机数取值范围不可以小于生成随机数个数");
		}else{
			while (newFlag) {
				int a = random.nextInt(num) + 1;
				// 0 can mark an empty slot here because every draw is at least 1.
				if (myintegars[myintegars.length - 1] == 0) {
					myintegars[p] = a;
					p++;
				} else {
					newFlag = false;
				}
			}
			return myintegars;
		}
	}
		
	public static int[] generateIndexes(int count, int num) throws RandomRangeException {
		// 用来保存生成的随机数字，可以重复
		int[] saveUniqueIntegars = new int[count];
		for(int f=0; f<saveUniqueIntegars.length; f++){
			saveUniqueIntegars[f] = -1;
		}
		// 用于控制循环
		boolean newFlag = true;
		// 用于定位一维数组的下标
		int p = 0;
		Random random = new Random();
		if(num < count){
			throw new RandomRangeException("随机数取值范围不可以小于生成随机数个数");
		}else{
			while (newFlag) {
				int a = random.nextInt(num);
				if (saveUniqueIntegars[saveUniqueIntegars.length - 1] == -1) {
					saveUniqueIntegars[p] = a;
					p++;
				} else {
					newFlag = false;
				}
			}
			return saveUniqueIntegars;
		}
	}
	
}
