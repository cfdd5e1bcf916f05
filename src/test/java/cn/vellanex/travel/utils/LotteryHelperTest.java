package cn.vellanex.travel.utils;

import static cn.vellanex.travel.TestUtil.params;
import static org.junit.Assert.assertEquals;

import cn.vellanex.travel.MeFixture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class LotteryHelperTest {

	@Test
	public void fetchPrizeReturnsThisDrawNotThePreviousOne() throws Exception {
		String id = MeFixture.signedIn("小王");
		HttpUtils2.post(params("userid", id, "type", "addnum"), "http://api.travelapp.example:8181/api/getLotteryNum.jsp");
		assertEquals(Arrays.asList("1", "2"), LotteryHelper.fetchPrize());
		assertEquals(Arrays.asList("0", "0"), LotteryHelper.fetchPrize());
	}
}
