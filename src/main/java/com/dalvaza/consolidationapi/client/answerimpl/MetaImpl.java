package com.dalvaza.consolidationapi.client.answerimpl;

import com.dalvaza.consolidationapi.client.answer.Meta;

/**
 * A meta is read like a directive: a name with its values, in the order they were given.
 */
public class MetaImpl extends DirectiveImpl implements Meta {
}
