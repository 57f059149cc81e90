/*
 * Value type of three strings, compared by AbstractXmlTag.equal and hashed from all three.
 */
package unnamed;

public final class StringTriple {
    public final String first;
    public final String second;
    public final String third;

    public StringTriple(String first, String second, String third) {
        this.first = first;
        this.second = second;
        this.third = third;

    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only an exact StringTriple can be equal.
        if (obj == null || StringTriple.class != obj.getClass()) {
            return false;
        }
        StringTriple triple = (StringTriple) obj;
        if (!AbstractXmlTag.equal(this.first, triple.first) || !AbstractXmlTag.equal(this.second, triple.second) || !AbstractXmlTag.equal(this.third, triple.third)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        // first must be non-null here, while a null second or third counts as 0. For "a", "b",
        // "c": (97*31+98)*31+99 = 96354.
        int hashCode = this.first.hashCode() * 31;
        int hashCode2 = (hashCode + (this.second != null ? this.second.hashCode() : 0)) * 31;
        if (this.third != null) {
            i = this.third.hashCode();
        }
        return hashCode2 + i;
    }
}
