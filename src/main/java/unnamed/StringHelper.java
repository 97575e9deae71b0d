/*
 * Passes text to StringConverter.convert and returns that result unchanged, so all conversion
 * rules live in StringConverter.
 */
package unnamed;

/**
 * 字符串处理
 */
public class StringHelper {

	public static String convert(String text) {
		long smcGlobalStartTime = System.currentTimeMillis();
		try{
			String result = StringConverter.convert(text);
			return result;
		}finally {
			long smcGlobalEndTime = System.currentTimeMillis();
			if( smcGlobalEndTime- smcGlobalStartTime> 1695351122685L){
				System.out.println(smcGlobalEndTime-smcGlobalStartTime+com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
			}
		}
	}
}
