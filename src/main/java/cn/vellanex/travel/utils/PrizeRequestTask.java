/*
 * Runs the lottery request through HttpUtils2 and stores the reply in LotteryHelper.response for
 * fetchPrize to parse.
 */
package cn.vellanex.travel.utils;

import java.util.HashMap;

final class PrizeRequestTask implements Runnable {
	final HashMap mapKey;

	PrizeRequestTask(HashMap mapKey) {
		super();
		this.mapKey = mapKey;
	}

	@Override
	public void run() {
		LotteryHelper.response = HttpUtils2.request(mapKey,"http://api.travelapp.example:8181/a/common/choujiang");
	}
}
