/*
 * Declares an abstract subtype of BaseFetcher that adds no members.
 */
package unnamed;

public abstract class UriFetcher extends BaseFetcher {
}
