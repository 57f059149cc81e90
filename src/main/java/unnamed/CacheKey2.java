package unnamed;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface CacheKey2 {
	Charset CHARSET = Charset.forName("UTF-8");

	/**
	 * Feeds this key's identifying bytes into the digest. Strings should be encoded with CHARSET.
	 */
	void updateDigest(MessageDigest messageDigest);

	@Override
	boolean equals(Object o);

	@Override
	int hashCode();
}
