// Stand-in for the Huawei SDK optimization rule record (not served); the members OptimizationSelector reads.
package sdk.core.engine.optimization.model;

public class OptimizationRule {
    private final int index;
    private final int mode;
    private final int kind;
    private final int priority;
    private final int version;
    private final String target;

    public OptimizationRule(int index, int mode, int kind, int priority, int version, String target) {
        this.index = index;
        this.mode = mode;
        this.kind = kind;
        this.priority = priority;
        this.version = version;
        this.target = target;
    }

    public int getIndex() {
        return index;
    }

    public int getMode() {
        return mode;
    }

    public int getKind() {
        return kind;
    }

    public int getPriority() {
        return priority;
    }

    public int getVersion() {
        return version;
    }

    public String getTarget() {
        return target;
    }
}
