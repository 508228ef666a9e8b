/*
 * Marker interface with no members, typed by the node kind it handles.
 */
package com.atlassian.mobilekit.renderer.ui.nodes

import com.atlassian.prosemirror.model.Node

interface RenderAdfItemFactory<T : Node>
