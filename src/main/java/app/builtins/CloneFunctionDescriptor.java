/*
 * Supplies a scope whose only function is a protected, open, parameterless clone for the given
 * class, returning the Any type. getFunctions builds a fresh descriptor on every call from the
 * class held by the base scope, so each call returns an equal but distinct object.
 */
package app.builtins;

import collections.EmptyList;
import descriptors.ClassDescriptor;
import descriptors.EmptySourceElement;
import descriptors.Modality;
import descriptors.SourceElement;
import descriptors.Visibilities;
import descriptorutils.DescriptorUtils;
import members.FunctionDescriptorImpl;
import members.ReceiverParameterDescriptor;
import names.SimpleName;
import scopes.GivenFunctionsScope;
import storage.StorageManager;
import utils.Lists;

import java.util.List;

public final class CloneFunctionDescriptor extends GivenFunctionsScope {
    public static final SimpleName CLONE_NAME = SimpleName.of("clone");

    public CloneFunctionDescriptor(StorageManager storageManager, ClassDescriptor containingClass) {
        super(storageManager, containingClass);
    }

    @Override
    public final List getFunctions() {
        EmptySourceElement source = SourceElement.NO_SOURCE;

        ClassDescriptor containingClass = this.containingClass;
        FunctionDescriptorImpl clone = FunctionDescriptorImpl.create(containingClass, CLONE_NAME, 1, source);
        ReceiverParameterDescriptor receiver = containingClass.getThisAsReceiverParameter();
        // One shared empty list fills all three list arguments of initialize.
        EmptyList valueParameters = EmptyList.INSTANCE;

        // The return type is the Any type of the built-ins that own the containing class.
        clone.initialize(null, receiver, valueParameters, valueParameters, valueParameters,
                DescriptorUtils.builtInsOf(containingClass).getAnyType(), Modality.OPEN, Visibilities.PROTECTED);

        return Lists.listOf(clone);
    }
}
