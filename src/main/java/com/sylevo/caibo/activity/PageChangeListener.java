/*
 * Passes page selections to activity.showPage, skipping negative indices and the page already
 * shown. An index past pageCount - 1 is only logged and is still passed to showPage.
 */
package com.sylevo.caibo.activity;

class PageChangeListener implements OnSelectedListener {
	final CaiJinBaoNotBuyActivity activity;
	
	PageChangeListener(final CaiJinBaoNotBuyActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onSelected(int index) {
		System.out.println("view:--"+index);
		
		if (index < 0){
			return;
		}else if (activity.currentPage == index){
			return;
		}
		if(index>activity.pageCount-1){
			System.out.println("finish activity");
		}
		
		activity.showPage(index);
	}
}
