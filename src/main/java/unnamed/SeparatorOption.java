/*
 * Holds a ProbeTable and hands each split call straight to it, so the splitting rule is the
 * strategy's own.
 */
package unnamed;

import java.util.List;

/**
 * Splits text with its strategy.
 */
public final class SeparatorOption {
    public final ProbeTable strategy;

    public SeparatorOption(ProbeTable strategy) {
        this.strategy = strategy;
    }

    public List<String> split(CharSequence text) {
        return strategy.split(text);
    }
}
