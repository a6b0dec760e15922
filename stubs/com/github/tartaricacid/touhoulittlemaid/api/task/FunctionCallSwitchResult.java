// Stand-in for the maid mod's answers to a task switch.
package com.github.tartaricacid.touhoulittlemaid.api.task;

public enum FunctionCallSwitchResult {
    NO_CHANGE,
    MISSING_REQUIRED_ITEM
}
